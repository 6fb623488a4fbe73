/*
 * Shows the auto-fix alert as a full-screen dialog. The navigation arguments and the analytics
 * instance passed in through the constructor go straight to the AutoFixAlert composable, and its
 * onDismiss closes this fragment. Because the constructor takes an argument, a fragment factory
 * must supply it whenever the system recreates the fragment.
 */
package com.gardato.android.presentation.features.lock.collection.autofix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.autofix.AutoFixDialogFragmentArgs
import com.google.firebase.analytics.FirebaseAnalytics
import theme.AppTheme

internal class AutoFixDialogFragment(
  private val analytics: FirebaseAnalytics
) : DialogFragment() {
  private val args by navArgs<AutoFixDialogFragmentArgs>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    // Disposes the composition when the fragment's view lifecycle is destroyed, not when the view
    // is only detached.
    setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    setContent {
      AppTheme {
        AutoFixAlert(
          args = args,
          analytics = analytics,
          onDismiss = { dismiss() }
        )
      }
    }
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      setBackgroundDrawable(null)
      // Both width and height fill the window, so the composable controls all of the layout.
      setLayout(MATCH_PARENT, MATCH_PARENT)
    }
  }
}
