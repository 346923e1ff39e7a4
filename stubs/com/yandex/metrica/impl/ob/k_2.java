package com.yandex.metrica.impl.ob;

/**
 * Stand-in for the metrics library's billing settings, handed to the billing monitor; nothing in
 * the app reads them.
 */
public class k_2 {
}
