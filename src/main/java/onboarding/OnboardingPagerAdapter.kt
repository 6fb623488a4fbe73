package onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gardato.android.R
import com.gardato.android.presentation.features.onboarding.pages.OnboardingPageFragment

/**
 * The onboarding pages: each is an [OnboardingPageFragment] made by the fragment factory (its
 * constructor takes arguments) and given its image and title.
 */
class OnboardingPagerAdapter(
    private val fragmentFactory: FragmentFactory,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pages = listOf(
        R.drawable.img_onboarding_1 to R.string.onboarding_title_1,
        R.drawable.img_onboarding_2 to R.string.onboarding_title_2,
        R.drawable.img_onboarding_3 to R.string.onboarding_title_3,
    )

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val (imageRes, textRes) = pages[position]
        return fragmentFactory.instantiate(
            OnboardingPageFragment::class.java.classLoader!!,
            OnboardingPageFragment::class.java.name,
        ).apply {
            arguments = OnboardingPageFragment.newInstance(imageRes, textRes)
        }
    }
}
