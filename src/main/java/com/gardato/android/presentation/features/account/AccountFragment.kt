/*
 * Hosts the account screen in Compose and turns the view model's one-off events into dialogs,
 * snackbars and navigation. Once the view exists, the account load starts in the view model's
 * scope on its dispatcher, while the fragment collects the event flow only for as long as its view
 * lives. The view model is scoped to this fragment, so its state and any queued events outlast a
 * recreated view.
 */
package com.gardato.android.presentation.features.account

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import app.account.AccountDialogClickListener
import app.account.loadAccountFlow
import app.navigation.events.OnAbout
import app.navigation.events.OnHelp
import app.navigation.events.OnLogout
import app.navigation.events.OnNotifications
import app.navigation.events.OnUserInfo
import app.navigation.events.OnRefresh
import app.navigation.events.OnSearch
import app.navigation.events.OnSignIn
import androidx.navigation.fragment.findNavController
import app.ui.support.navigateToSplash
import com.gardato.android.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import theme.AppTheme
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch

class AccountFragment(
    firebaseAnalytics: FirebaseAnalytics
): BaseComposeFragment(firebaseAnalytics) {

    val viewModel: AccountFragmentViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            AccountScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Running in the view model's scope, the load outlives the view and is not cancelled with
        // it; each creation of the view starts another one.
        viewModel.viewModelScope.launch(viewModel.navigator) {
            loadAccountFlow(viewModel)
        }
        // The logout is confirmed first; a failed load shows an error; a failed refresh goes back
        // to the splash, which routes anew; once the logout has ended, the login shows.
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are received, not broadcast: any event sent while no view exists waits in the
            // view model's buffered channel until the next view collects it.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is OnLogout -> showLogoutDialog()
                    is OnSearch -> showError()
                    is OnRefresh -> navigateToSplash()
                    is OnSignIn -> findNavController().navigate(R.id.action_accountFragment_to_loginFragment)
                    is OnUserInfo -> findNavController().navigate(R.id.action_accountFragment_to_userInfoFragment)
                    is OnNotifications -> findNavController().navigate(R.id.action_accountFragment_to_notificationsFragment)
                    is OnHelp -> findNavController().navigate(R.id.action_accountFragment_to_helpFragment)
                    is OnAbout -> findNavController().navigate(R.id.action_accountFragment_to_aboutFragment)
                }
            }
        }
    }

    fun showError() {
        // No view before onCreateView or after onDestroyView: then no snackbar shows.
        view?.let { Snackbar.make(it, getString(R.string.error_generic), Snackbar.LENGTH_SHORT).show() }
    }

    private fun showLogoutDialog() {
        // The positive button hands the click to AccountDialogClickListener with this fragment and
        // 0; the cancel button has no listener, so it only closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.account_logout_message)
            .setPositiveButton(R.string.account_logout, AccountDialogClickListener(this, 0))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

}
