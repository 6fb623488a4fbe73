/*
 * Shows onboarding pages in a ViewPager2 with a TabLayout kept in step by a TabLayoutMediator. The
 * adapter is built once in onCreate and is attached in onStart, together with the page callback
 * and the mediator. All three are released in onStop. The finish button is enabled and shown only
 * on the last page, and tapping it makes the view model emit a navigation event.
 */
package com.gardato.android.presentation.features.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentOnboardingBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.i3_2
import com.gardato.common.android.presentation.extensions.viewBinding
import androidx.fragment.app.FragmentFactory as FragmentInjectionFactory
import onboarding.EventObserver
import onboarding.OnboardingPagerAdapter

class OnboardingFragment(
    private val fragmentInjectionFactory: FragmentInjectionFactory,
    firebaseAnalytics: FirebaseAnalytics,
) : BaseFragment(R.layout.fragment_onboarding, firebaseAnalytics) {

    private val viewModel: OnboardingFragmentViewModel by viewModels()

    private val binding: FragmentOnboardingBinding by viewBinding(
        FragmentOnboardingBinding::bind,
    )

    /**
     * Set in onCreate, so it exists before onStart installs it.
     */
    private lateinit var fragmentStateAdapter: OnboardingPagerAdapter


    /**
     * Non-null only between onStart and onStop.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentStateAdapter = OnboardingPagerAdapter(
            fragmentInjectionFactory,
            childFragmentManager,
            lifecycle,
        )
    }

    override fun onStart() {
        super.onStart()

        with(binding.vp2Onboarding) {
            // The callback is registered on each start and removed on each stop, so it is never
            // registered twice.
            registerOnPageChangeCallback(pageChangeCallback)
            adapter = fragmentStateAdapter
        }

        // This runs after the adapter is set, because attach throws if the ViewPager2 has no
        // adapter.
        tabLayoutMediator = TabLayoutMediator(
            binding.tlOnboarding,
            binding.vp2Onboarding,
            i3_2()
        ).also(TabLayoutMediator::attach)
    }

    override fun onStop() {
        with(binding.vp2Onboarding) {
            unregisterOnPageChangeCallback(pageChangeCallback)
            adapter = null
        }

        // Detach before dropping the reference so the tabs stop following the pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.events.observe(viewLifecycleOwner, EventObserver(this))
        binding.btOnboarding.setOnClickListener {
            viewModel.sendFinishOnboardingBehaviour()
        }
    }


    // Enables and shows the button only while the last page is selected.
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // With 3 pages, position 2 gives 2 + 1 == 3, so it is the last page. A null adapter
            // never matches, so the button stays disabled.
            val isOnLastPage = binding.vp2Onboarding.adapter?.itemCount == position + 1
            with(binding.btOnboarding) {
                isEnabled = isOnLastPage

                animate()
                    .alpha(if (isOnLastPage) 1f else 0f)
                    .setDuration(300L)
                    .start()
            }
        }
    }
}
