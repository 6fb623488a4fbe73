/*
 * Compose-based bottom sheet that fills full height and opens expanded. Subclasses implement
 * renderContent, and onCreateView wraps it in a ComposeView. onStart stretches the sheet
 * container, then posts the switch to the expanded state.
 */
package com.gardato.common.android.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ExpandedComposeBottomSheetDialogFragment: Hilt_ExpandedComposeBottomSheetDialogFragment() {

    @Composable
    abstract fun renderContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the sheet's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { renderContent() }
    }

    override fun onStart() {
        super.onStart()
        // Force the size of bottom sheet to be full height
        dialog?.let {
            // checkNotNull makes a missing container fail with IllegalStateException instead of a
            // later null dereference.
            val sheetContainer: View = checkNotNull(it.findViewById<View>(2131362035))
            sheetContainer.layoutParams.height = MATCH_PARENT
        }

        // The expand is posted so it runs after onStart returns. Nothing changes if the dialog is
        // not a BottomSheetDialog.
        view?.post {
            // Open sheet right now
            (dialog as? BottomSheetDialog)?.behavior?.state = STATE_EXPANDED
        }
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
