/*
 * Shows a dialog that cannot be cancelled, whose Compose content asks the user to confirm or
 * dismiss and passes each choice to callbacks the host sets on this fragment. The content's
 * lambdas read onConfirmAction and onDismissAction when the user taps, not when the view is built,
 * so values assigned after onCreateView still take effect.
 */
package com.gardato.android.presentation.features.home.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import theme.AppTheme

internal class RequestNotificationDialogFragment : DialogFragment() {

  /**
   * Null by default, so a confirm tap does nothing until the host assigns an action.
   */
  var onConfirmAction: (() -> Unit)? = null

  var onDismissAction: () -> Unit = {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back presses and outside taps do not close the dialog, so it goes away only when code
    // dismisses it.
    isCancelable = false
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    ComposeView(requireContext()).apply {
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {
        AppTheme {
          RequestNotificationDialog(
            onConfirm = { onConfirmAction?.invoke() },
            onDismiss = { onDismissAction() },
          )
        }
      }
    }

  override fun onStart() {
    super.onStart()
    dialog?.window?.apply {
      setBackgroundDrawable(null)
      // Full width, with height following the Compose content.
      setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
  }
}
