/*
 * Shows the help screen about opening a lock: BaseFragment inflates the layout, the binder checks
 * it, and the toolbar is set up once the view exists. The binder requires the image, toolbar and
 * description views and a ConstraintLayout root, but keeps only the toolbar.
 */
package com.gardato.android.presentation.features.account.help.onboarding

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentHelpOpenLockOnboardingBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import extensions.findChildViewById
import com.gardato.common.android.presentation.extensions.viewBinding
import ui.setupToolbar

class HelpOpenLockOnboardingFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_help_open_lock_onboarding, firebaseAnalytics) {

    /**
     * The binding comes from HelpOpenLockOnboardingBinder, so a layout missing a checked ID makes
     * building it throw.
     */
    private val binding by viewBinding(HelpOpenLockOnboardingBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
    }

    // Binds the layout, failing on the first required view that is missing.
    private object HelpOpenLockOnboardingBinder : (View) -> FragmentHelpOpenLockOnboardingBinding {

        /**
         * Checks run in source order, so the first missing ID among image, toolbar and description
         * is the one reported. The image and description lookups are discarded and act only as
         * presence checks.
         */
        override fun invoke(view: View): FragmentHelpOpenLockOnboardingBinding {
            findChildViewById(R.id.iv_account_help_onboarding, view) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.iv_account_help_onboarding
                )}")
            val toolbar = findChildViewById(R.id.toolbar, view) as MaterialToolbar?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.toolbar
                )}")
            findChildViewById(R.id.tv_account_help_onboarding_description, view) as MaterialTextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                    R.id.tv_account_help_onboarding_description
                )}")
            // Throws ClassCastException unless the root view is a ConstraintLayout, so the root
            // type is part of the binder's contract.
            val layout = view as ConstraintLayout

            return FragmentHelpOpenLockOnboardingBinding(
                toolbar
            )
        }
    }
}
