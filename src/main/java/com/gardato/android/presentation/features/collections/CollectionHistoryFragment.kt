/*
 * Shows collection history as a themed Compose page hosted in a fragment. The page receives the
 * view model, a back action and a callback that shows a long snackbar. The fragment keeps the
 * latest snackbar so it can dismiss it when the view is destroyed, and it requests the first page
 * once the view exists.
 */
package com.gardato.android.presentation.features.collections

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import screens.HistoryPage
import theme.AppTheme

class CollectionHistoryFragment(
    private val firebaseAnalytics: FirebaseAnalytics,
) : BaseComposeFragment(firebaseAnalytics) {

  /**
   * Only the latest snackbar is kept; a new message replaces the reference without dismissing the
   * old one.
   */
  private var snackbar: Snackbar? = null
  private val viewModel: CollectionHistoryFragmentViewModel by viewModels()

  @Composable
  override fun Content() {
    AppTheme {
      HistoryPage(
          viewModel,
          { requireActivity().onBackPressedDispatcher.onBackPressed() },
          { message: String ->
            snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).also { it.show() }
          }
      )
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The snackbar is attached to the fragment's view, so it is dismissed when that view goes
    // away.
    snackbar?.dismiss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This runs on each view creation, so coming back from the back stack reloads from the first
    // page.
    viewModel.loadPage(true)
  }

}
