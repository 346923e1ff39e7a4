package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for Google Mobile Ads' internal settable future: hands on to CompletableFuture.
 */
public class le extends CompletableFuture<Object> {
}
