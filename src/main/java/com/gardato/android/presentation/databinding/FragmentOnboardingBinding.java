package com.gardato.android.presentation.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gardato.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of the onboarding screen (layout fragment_onboarding), bound by hand.
 */
public final class FragmentOnboardingBinding {
    private final ConstraintLayout rootView;

    public final MaterialButton btOnboarding;

    public final TabLayout tlOnboarding;

    public final ViewPager2 vp2Onboarding;

    private FragmentOnboardingBinding(ConstraintLayout rootView, MaterialButton btOnboarding,
            TabLayout tlOnboarding, ViewPager2 vp2Onboarding) {
        this.rootView = rootView;
        this.btOnboarding = btOnboarding;
        this.tlOnboarding = tlOnboarding;
        this.vp2Onboarding = vp2Onboarding;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static FragmentOnboardingBinding bind(View rootView) {
        int id = R.id.bt_onboarding;
        MaterialButton btOnboarding = rootView.findViewById(id);
        if (btOnboarding != null) {
            id = R.id.tl_onboarding;
            TabLayout tlOnboarding = rootView.findViewById(id);
            if (tlOnboarding != null) {
                id = R.id.vp2_onboarding;
                ViewPager2 vp2Onboarding = rootView.findViewById(id);
                if (vp2Onboarding != null) {
                    return new FragmentOnboardingBinding((ConstraintLayout) rootView, btOnboarding,
                            tlOnboarding, vp2Onboarding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
