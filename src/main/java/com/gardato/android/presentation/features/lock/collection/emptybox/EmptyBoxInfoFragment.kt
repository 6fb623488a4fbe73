/*
 * Hosts the empty-box info screen in the app theme and maps its four actions to navigation: back
 * and confirm pop the back stack, help navigates up, and close finishes the whole activity.
 */
package com.gardato.android.presentation.features.lock.collection.emptybox

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import emptyboxui.EmptyBoxInfoView
import theme.AppTheme

class EmptyBoxInfoFragment(
  private val analytics: FirebaseAnalytics
) : BaseComposeFragment(analytics) {

  @Composable
  override fun Content() {

    AppTheme {
      EmptyBoxInfoView(
        viewModel,
        onBackClick = { findNavController().popBackStack() },
        onCloseClick = { requireActivity().finish() },
        onHelpClick = { findNavController().navigateUp() },
        onConfirmClick = { findNavController().popBackStack() },
      )
    }

  }

  /**
   * Declared after Content but created lazily, so the view model comes into being on its first
   * access from Content.
   */
  private val viewModel: EmptyBoxInfoViewModel by viewModels()
}
