package z3;

import android.os.RemoteException;

import x3.b_2;

/**
 * Stand-in for a Google Mobile Ads internal client of a remote service (i).
 */
public class jy {
    /** The remote service; q1 answers whether it took the wrapped runnable. */
    public interface Remote {
        boolean q1(b_2<?> wrapped) throws RemoteException;
    }

    public final Remote i;

    public jy(Remote i) {
        this.i = i;
    }
}
