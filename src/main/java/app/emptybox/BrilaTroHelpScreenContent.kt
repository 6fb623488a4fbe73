package app.emptybox

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import app.ui.support.navigateToSplash
import com.gardato.android.R
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpFragment
import com.gardato.android.presentation.features.brilatro.BrilaTroHelpScreen
import extensions.setNavigationResult
import model.HelpEvent

/**
 * The no-parcels help's content: the user's phone from its view model and the help's actions. A
 * refresh asks the screen below (home) to reload its collections; the support's mail and the
 * store's page are opened by the phone's apps; the logout ends at the splash, and a failed call
 * shows the generic error.
 */
@Composable
fun ScreenContent(fragment: BrilaTroHelpFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    BrilaTroHelpScreen(
        phoneNumber = state.userPhone,
        isLoading = state.isLoading,
        onRefresh = {
            // The result is set before navigating up so that the screen below receives it.
            fragment.setNavigationResult("RESULT_REFRESH_ASKED", true)
            fragment.findNavController().navigateUp()
        },
        onLogout = viewModel::logout,
        onStore = { openStore(fragment) },
        onSupport = {
            // The empty "mailto:" data limits the chooser to the apps that send mail; the
            // recipient comes from the extra. The help closes once the mail app is launched.
            try {
                fragment.startActivity(
                    Intent(Intent.ACTION_SENDTO)
                        .setData(Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_EMAIL, arrayOf(fragment.getString(R.string.help_email))),
                )
                fragment.findNavController().navigateUp()
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(fragment.requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show()
            }
        },
        snackbarHostState = snackbarHostState,
    )
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                HelpEvent.Logout -> fragment.navigateToSplash()
                HelpEvent.LogoutError, HelpEvent.UnknownError ->
                    snackbarHostState.showSnackbar(fragment.getString(R.string.error_generic))
            }
        }
    }
}

/**
 * The app's page in the Play Store app, or on the web when the phone has no store; the help then
 * closes.
 */
private fun openStore(fragment: BrilaTroHelpFragment) {
    val appId = fragment.getString(R.string.all_markets_playstore_detail_package)
    try {
        fragment.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId")).setPackage("com.android.vending"),
        )
    } catch (e: ActivityNotFoundException) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appId")))
    }
    fragment.findNavController().navigateUp()
}
