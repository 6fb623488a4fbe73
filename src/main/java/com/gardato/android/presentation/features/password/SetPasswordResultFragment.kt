/*
 * Screen shown after a password is set, whose only logic runs in onResume and so repeats on every
 * resume. Sign-up navigates through navigateTo with SignUpDirections(false) when an activity is
 * attached; any other flow stores RESULT_SET_PASSWORD under RESULT_SUCCESS on the previous
 * back-stack entry, then calls r() on the nav controller.
 */
package com.gardato.android.presentation.features.password

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.features.password.models.NavigationFlow
import com.google.firebase.analytics.FirebaseAnalytics
import directions.SignUpDirections
import navargs.SetPasswordResultArgs
import navigation.navigateTo

class SetPasswordResultFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_set_password_result, firebaseAnalytics) {

    /**
     * Despite its name this holds the navigation arguments; only flow is read.
     */
    private val viewModel: SetPasswordResultArgs by navArgs()

    override fun onResume() {
        super.onResume()
        when (viewModel.flow) {
            NavigationFlow.SIGN_UP -> {
                activity?.let {
                    navigateTo(br.g_2.o(it), SignUpDirections(false))
                }
            }
            else -> {
                // Hands the result back to the previous screen before leaving
                findNavController().previousBackStackEntry?.savedStateHandle?.set("RESULT_SUCCESS", "RESULT_SET_PASSWORD")
                findNavController().r()
            }
        }
    }
}
