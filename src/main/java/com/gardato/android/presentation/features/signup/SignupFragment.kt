/*
 * Hosts the signup steps in a nested navigation graph and mirrors progress in a tab strip. When
 * the view is created, it tags analytics with the Firebase installation id. It then builds a tab
 * mediator over six destination ids and attaches it by hand. Each id gets a non-clickable tab, and
 * the tab for the nav controller's current destination is selected now and on every later
 * destination change.
 */
package com.gardato.android.presentation.features.signup

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import bindings.viewBinding
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentSignupBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import navigation.NavigationTabLayoutMediator

class SignupFragment(
    private val firebaseAnalytics: FirebaseAnalytics,
    val firebaseInstallations: FirebaseInstallations,
) : BaseFragment(R.layout.fragment_signup, firebaseAnalytics) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The id arrives asynchronously; if the task fails, the analytics user id is left unset.
        firebaseInstallations.id.addOnCompleteListener {
            if (it.isSuccessful) {
                firebaseAnalytics.setUserId(it.result)
            }
        }

        // Tabs are added in this list's order. The configuration lambda disables clicks, so steps
        // cannot be reached by tapping tabs.
        val mediator = NavigationTabLayoutMediator(
            binding.tlSignup,
            Navigation.findNavController(view.findViewById(R.id.nav_host_signup)),
            listOf(
                R.id.legalFragment,
                R.id.locationSelectionFragment,
                R.id.personalInformationFragment,
                R.id.checkPhoneFragment,
                R.id.verifyPhoneFragment,
                R.id.setPasswordFragment
            )
        ) { tab, _ -> tab.view.isClickable = false }

        // One tab per signup step, kept in sync with the nested navigation graph
        check(!mediator.attached) { "NavigationTabLayoutMediator is already attached" }
        // The flag is set before the tabs are built, so a second attach attempt fails the check
        // above.
        mediator.attached = true
        mediator.tabLayout.removeAllTabs()
        mediator.destinationIds.forEachIndexed { index, _ ->
            val tab = mediator.tabLayout.newTab()
            mediator.tabConfiguration(tab, index)
            // Passing false keeps each new tab unselected; selection is left to selectTab below.
            mediator.tabLayout.addTab(tab, false)
        }
        mediator.selectTab(mediator.navController.currentDestination)
        // Every later navigation inside the nested graph moves the selected tab to match.
        mediator.navController.addOnDestinationChangedListener { _, destination, _ ->
            mediator.selectTab(destination)
        }
    }

    private val binding by viewBinding(FragmentSignupBinding::bind)
}
