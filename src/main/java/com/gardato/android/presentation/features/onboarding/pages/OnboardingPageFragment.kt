/*
 * Shows one onboarding page: an image and a title whose resource ids are packed into an arguments
 * bundle by newInstance and read back in onViewCreated. The views come from a binding built by
 * ViewBinder. A resource id of 0 counts as absent, so that part keeps whatever the layout
 * declares.
 */
package com.gardato.android.presentation.features.onboarding.pages

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.common.android.presentation.extensions.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics

@SuppressLint("UseRequireInsteadOfGet")
class OnboardingPageFragment(firebaseAnalytics: FirebaseAnalytics) :
    BaseFragment(R.layout.fragment_onboarding_page, firebaseAnalytics) {

    /**
     * Binding created through ViewBinder, which throws if the page layout lacks the guideline,
     * image or title view.
     */
    private val binding by viewBinding(ViewBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, and 0 is never a valid resource id, so takeIf
        // drops it and no setter runs; e.g. a bundle holding only EXTRA_TEXT leaves the layout's
        // own image in place.
        arguments?.getInt(EXTRA_IMAGE)?.takeIf { it != 0 }
            ?.let(binding.ivOnboarding::setImageResource)
        arguments?.getInt(EXTRA_TEXT)?.takeIf { it != 0 }?.let(binding.tvOnboardingTitle::setText)
    }

    companion object Args {
        /**
         * Keys shared by newInstance and onViewCreated; a mismatch makes the lookups fall back to
         * 0 and nothing is set.
         */
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"
        private const val EXTRA_TEXT = "EXTRA_TEXT"

        /**
         * Returns arguments for the new instance of [OnboardingPageFragment].
         *
         * @param imageRes Drawable resource identifier.
         * @param textRes Strings resource identifier.
         */
        fun newInstance(
            @DrawableRes imageRes: Int,
            @StringRes textRes: Int
        ): Bundle = bundleOf(
            EXTRA_IMAGE to imageRes,
            EXTRA_TEXT to textRes
        )
    }
}
