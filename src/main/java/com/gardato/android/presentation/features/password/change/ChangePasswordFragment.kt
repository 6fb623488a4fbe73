/*
 * Hosts the password-change screen inside a fragment, in a themed scaffold, and gives it a view
 * model scoped to this fragment. The screen reports back through two callbacks: dismissing the
 * keyboard goes through the host activity, and each tracked event name is logged to Firebase
 * Analytics.
 */
package com.gardato.android.presentation.features.password.change

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.ui.cbx.CbxScaffold
import app.ui.cbx.CbxSurface
import app.ui.cbx.CbxTheme
import app.ui.cbx.hideKeyboard
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Composable screen to change the password.
 */
class ChangePasswordFragment(
  private val firebaseAnalytics: FirebaseAnalytics,
) : BaseComposeFragment(firebaseAnalytics) {

  /**
   * Created lazily on first access and kept across configuration changes for as long as this
   * fragment lives.
   */
  private val viewModel: ChangePasswordViewModel by viewModels()

  @Composable
  override fun Content() {
    CbxSurface {
      CbxScaffold(
        drawerContentColor = CbxTheme.colors.backgroundGray100,
        containerColor = CbxTheme.colors.backgroundGray100,
      ) {
        // Applies the scaffold's inner padding so the screen is not drawn under the scaffold's own
        // areas.
        Box(
          modifier = Modifier.padding(it),
        ) {
          // While the fragment is detached, activity is null, so the keyboard call is skipped.
          ChangePasswordScreen(
            viewModel = viewModel,
            onDismissKeyboard = {
              activity?.hideKeyboard()
            },
            onTrackEvent = {
              didTrackEvent(event = it)
            },
          )
        }
      }
    }
  }

  /** Logs what the user did on the screen. */
  private fun didTrackEvent(event: String) {
    // A null bundle logs the event by name alone, with no parameters.
    firebaseAnalytics.logEvent(event, null)
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
