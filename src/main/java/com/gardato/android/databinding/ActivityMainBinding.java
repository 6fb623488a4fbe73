package com.gardato.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.gardato.android.R;

/** Binds res/layout/activity_main.xml: the navigation host that shows the app's screens. */
public final class ActivityMainBinding {
    private final FragmentContainerView rootView;

    private ActivityMainBinding(FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return new ActivityMainBinding((FragmentContainerView) root);
    }
}
