package com.gardato.android.presentation;

/**
 * Implemented by the activity's component, which fills MainActivity's injected fields.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
