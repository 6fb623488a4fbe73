/*
 * Shows the empty-box no-parcel screen in the app theme; its only action, close, pops this screen
 * off the navigation back stack.
 */
package com.gardato.android.presentation.features.lock.collection.emptybox

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import emptybox.EmptyBoxNoParcelFragmentArgs
import emptyboxui.EmptyBoxNoParcelView
import theme.AppTheme

internal class EmptyBoxNoParcelFragment(
  firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

  /**
   * Read from the fragment's arguments the first time it is accessed, not when the fragment is
   * constructed.
   */
  private val args by navArgs<EmptyBoxNoParcelFragmentArgs>()

  @Composable
  override fun Content() {

    AppTheme {
      EmptyBoxNoParcelView(onCloseClick = { findNavController().popBackStack() })
    }

  }


}
