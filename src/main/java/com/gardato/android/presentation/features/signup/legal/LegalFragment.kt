/*
 * Shows the legal-acceptance step of signup and moves on when the user accepts. It sets up the
 * toolbar and wires the accept button to the personal-info registration step. It then prepares two
 * text views with link text: the terms explanation gets the terms label and URL, and the subtitle
 * is linkified before the privacy label and URL are applied.
 */
package com.gardato.android.presentation.features.signup.legal

import android.os.Bundle
import android.text.util.Linkify
import android.view.View

import androidx.compose.ui.platform.y_2

import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentSignupLegalBinding
import com.google.firebase.analytics.FirebaseAnalytics

import bindings.viewBinding
import fragments.navigateTo
import toolbars.setupToolbar

class LegalFragment(
    val firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_signup_legal, firebaseAnalytics) {

    /**
     * Fixed screen identifier this fragment supplies to BaseFragment.
     */
    override val screenName: String
        get() = "screen_view_signup_legal"

    private val binding by viewBinding(FragmentSignupLegalBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.btLegalAccept.setOnClickListener {
            // Accepting only navigates; nothing about the consent is stored here.
            navigateTo(LegalFragmentDirections.toRegisterPersonalInfo())
        }
        y_2.V(
            binding.tvSignupLegalAcceptTermsExplanation,
            getString(R.string.terms_and_conditions),
            getString(R.string.url_terms_and_conditions)
        )
        // Linkify.ALL turns any web addresses, emails, phone numbers and map addresses in the
        // subtitle into clickable spans before the later calls on the same view.
        Linkify.addLinks(binding.tvSignupLegalSubtitle, Linkify.ALL)
        y_2.t(binding.tvSignupLegalSubtitle)
        y_2.V(
            binding.tvSignupLegalSubtitle,
            getString(R.string.privacy_policy),
            getString(R.string.url_privacy_policy)
        )
    }
}
