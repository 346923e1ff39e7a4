package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Play Core's activity that shows a Play dialog over the app: it starts the
 * confirmation intent it is given and closes.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        try {
            // Unlike Play Core, no result is sent back.
            startIntentSender(confirmation.getIntentSender(), null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            Log.w("PlayCore", e);
        }
        finish();
    }
}
