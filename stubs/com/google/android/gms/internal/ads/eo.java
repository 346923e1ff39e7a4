package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Mobile Ads internal receiver of rm items: z(owner, item) hands the item
 * to the owner, which keeps them in order.
 */
public class eo {
    public final List<rm> received = new ArrayList<>();

    public static void z(eo owner, rm item) {
        owner.received.add(item);
    }
}
