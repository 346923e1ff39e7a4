package assetpacks;

import android.content.Context;

import javax.inject.Provider;

/**
 * Stand-in for Play Core's provider of the application context.
 */
public class ContextProvider implements Provider {
    private final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public Context get() {
        return context;
    }
}
