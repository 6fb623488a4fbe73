package databinding

import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView

/** The views of an onboarding page, as bound by its ViewBinder. */
class OnboardingPageBinding(
    val ivOnboarding: ImageView,
    val tvOnboardingTitle: MaterialTextView,
)
