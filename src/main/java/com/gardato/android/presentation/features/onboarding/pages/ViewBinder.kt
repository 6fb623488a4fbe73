/*
 * Builds an OnboardingPageBinding from an inflated onboarding page by looking up the guideline,
 * the image and the title in that order, stopping at the first null. The id variable holds the id
 * looked up last, so the thrown NullPointerException names the first view that was missing.
 */
package com.gardato.android.presentation.features.onboarding.pages

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.gardato.android.R
import com.google.android.material.textview.MaterialTextView
import databinding.OnboardingPageBinding

internal object ViewBinder : (View) -> OnboardingPageBinding {
    override fun invoke(view: View): OnboardingPageBinding {
        var id: Int
        val rootId = R.id.cl_guideline
        // The guideline is only checked for presence and is not stored in the binding.
        if (view.findViewById<Guideline?>(rootId) != null) {
            id = R.id.iv_onboarding
            val ivOnboarding = view.findViewById<ImageView?>(id)
            if (ivOnboarding != null) {
                id = R.id.tv_onboarding_title
                val tvOnboardingTitle = view.findViewById<MaterialTextView?>(id)
                if (tvOnboardingTitle != null) {
                    // This cast throws ClassCastException if the root is not a ConstraintLayout;
                    // the binding keeps only the two child views.
                    view as ConstraintLayout
                    return OnboardingPageBinding(ivOnboarding, tvOnboardingTitle)
                }
            }
        } else {
            id = rootId
        }
        // E.g. with the image present but no tv_onboarding_title, id was last set to that title
        // id, so the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
