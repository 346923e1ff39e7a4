package com.yandex.metrica.impl.ob;

/**
 * Stand-in for the metrics library's purchase history store, handed to the billing monitor; nothing in the app
 * calls it.
 */
public class v_2 {
}
