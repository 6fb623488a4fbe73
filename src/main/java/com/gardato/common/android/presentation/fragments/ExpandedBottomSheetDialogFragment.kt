/*
 * Bottom sheet that stretches its sheet container to full height and opens expanded. It builds on
 * BaseBottomSheetDialogFragment's layout inflation and screen tracking.
 */
package com.gardato.common.android.presentation.fragments

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.LayoutRes

import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class ExpandedBottomSheetDialogFragment(
    @LayoutRes layoutResId: Int = 0
) : BaseBottomSheetDialogFragment(layoutResId) {

    override fun onStart() {
        super.onStart()
        // Force the size of bottom sheet to be full height
        dialog?.let {
            val sheetContainer: View = it.findViewById(2131362035)
            sheetContainer.layoutParams.height = MATCH_PARENT
        }

        // post defers the state change to a later main-thread message, after onStart has finished.
        // The safe cast skips it if the dialog is not a BottomSheetDialog.
        view?.post {
            // Open sheet right now
            (dialog as? BottomSheetDialog)?.behavior?.state = STATE_EXPANDED
        }
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
