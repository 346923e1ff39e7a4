package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stand-in for a Google Mobile Ads remote interface that takes one wrapped value.
 */
public interface r9 {
    void U1(Object value) throws RemoteException;
}
