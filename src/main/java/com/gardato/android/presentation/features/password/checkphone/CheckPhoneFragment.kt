/*
 * Shows the country-selection screen under a top bar whose arrow button pops back. When the view
 * model reports the phone as checked, it moves on to phone verification. That move is driven by
 * state rather than events: a LaunchedEffect watches phoneChecked, resets the flag through the
 * view model first and then navigates. This way a later recomposition, or a return to this screen,
 * sees null and stays put.
 */
package com.gardato.android.presentation.features.password.checkphone

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.nav.actions.CheckPhoneToVerifyPhoneAction
import app.ui.cbx.CbxScaffold
import app.ui.cbx.CbxSurface
import app.ui.cbx.CbxTheme
import app.ui.cbx.CbxTopAppBar
import app.ui.cbx.popBack
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.contracts.ExperimentalContracts

@ExperimentalContracts
class CheckPhoneFragment(
  firebaseAnalytics: FirebaseAnalytics,
) : BaseComposeFragment(firebaseAnalytics) {
  override fun getScreenSuffix(): String = "settings"
  private val viewModel: CheckPhoneViewModel by viewModels()

  @Composable
  override fun Content() {
    CbxSurface {
      CbxScaffold(
        topBar = {
          CbxTopAppBar(title = {}, navigationIcon = {
            IconButton(onClick = { activity?.popBack() }) {
              // Color.Unspecified keeps the icon's own colours instead of tinting it.
              CbxTheme.paintersResources.ArrowDownIcon(
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified,
              )
            }
          })
        },
        drawerContentColor = CbxTheme.colors.backgroundGray100,
        containerColor = CbxTheme.colors.backgroundGray100,
      ) {
        Box(
          modifier = Modifier.padding(it),
        ) {
          CountrySelectionScreen(viewModel)
        }
      }
      // collectAsState recomposes this content whenever the view model's state changes, and only
      // phoneChecked is read here.
      val phoneChecked = viewModel.uiState.collectAsState().value.phoneChecked
      // The effect restarts only when phoneChecked changes. When it is reset to null, the effect
      // runs again but the check below does nothing.
      LaunchedEffect(key1 = phoneChecked) {
        if (phoneChecked != null) {
          // The next screen receives the same setupAccountInfo this screen got.
          viewModel.onPhoneCheckHandled()
          findNavController().navigate(CheckPhoneToVerifyPhoneAction(viewModel.setupAccountInfo))
        }
      }
    }
  }

  companion object {
    const val DEFAULT_FLAG = 0
  }
}
