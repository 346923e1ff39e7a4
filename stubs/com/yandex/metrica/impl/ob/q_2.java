package com.yandex.metrica.impl.ob;

/**
 * Stand-in for the metrics library's billing settings store, handed to the billing monitor; nothing in the app
 * calls it.
 */
public class q_2 {
}
