/*
 * Signup step that hosts the location result handling: it sets up the toolbar and attaches a
 * LocationResultObserver. The observer reads this fragment's public analytics instance and
 * navigation args, then navigates on its behalf.
 */
package com.gardato.android.presentation.features.signup.location

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentSignupLocationBinding
import com.google.firebase.analytics.FirebaseAnalytics

import bindings.viewBinding
import navigation.SignupLocationFragmentArgs
import toolbars.setupToolbar

class SignupLocationFragment(
    val firebaseAnalytics: FirebaseAnalytics,
) : BaseFragment(R.layout.fragment_signup_location, firebaseAnalytics) {

    override val screenName: String
        get() = "screen_view_signup_location"

    private val binding by viewBinding(FragmentSignupLocationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        // The observer is bound to the view lifecycle, so a new view gets a fresh observer and the
        // old one goes away with its view.
        viewLifecycleOwner.lifecycle.addObserver(LocationResultObserver(this))
    }

    /**
     * Public so the observer can read setupAccountInfo when building the next direction.
     */
    val args by navArgs<SignupLocationFragmentArgs>()
}
