/*
 * Shows ConsumedTransferDialogContent in the app theme inside a full-width dialog and passes the
 * fragment itself to the content; the window is sized in onStart, once the dialog exists.
 */
package com.gardato.android.presentation.features.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import theme.AppTheme as AppThemeWrapper

class ConsumedTransferDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than the
            // window's.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppThemeWrapper {
                    ConsumedTransferDialogContent(this@ConsumedTransferDialogFragment)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // With no window background, the composed content draws its own.
            setBackgroundDrawable(null)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
