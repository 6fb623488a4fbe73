package com.gardato.android.presentation.databinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * The views of the help's guide to opening a locker (layout fragment_help_open_lock_onboarding)
 * that its fragment uses, bound by hand: the fragment's binder checks the others are there.
 */
public final class FragmentHelpOpenLockOnboardingBinding {
    public final MaterialToolbar toolbar;

    public FragmentHelpOpenLockOnboardingBinding(MaterialToolbar toolbar) {
        this.toolbar = toolbar;
    }
}
