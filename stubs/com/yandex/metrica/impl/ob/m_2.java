package com.yandex.metrica.impl.ob;

/**
 * Stand-in for the metrics library's billing monitor: told when a session resumes and when its
 * billing settings change.
 */
public interface m_2 {
    void a() throws Throwable;

    void a(boolean enabled, k_2 listener);
}
