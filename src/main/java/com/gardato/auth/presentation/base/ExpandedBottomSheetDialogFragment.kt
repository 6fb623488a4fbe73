/*
 * Base for bottom sheet dialogs that open full height in the light theme. It inflates one fixed
 * layout and, in `onStart`, stretches the sheet's container to match the parent. It then posts a
 * change that switches the dialog's night mode off.
 */
package com.gardato.auth.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import com.gardato.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class ExpandedBottomSheetDialogFragment : Hilt_ExpandedBottomSheetDialogFragment() {

    /**
     * Fixed for every subclass, since `onCreateView` is final.
     */
    private val layoutResId = R.layout.dialog_fragment_country_selection_auth

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The id 0 (`DEFAULT_VALUE`) stands for no layout, and then no view is created.
        return when (layoutResId) {
            DEFAULT_VALUE -> null
            else -> inflater.inflate(layoutResId, container, false)
        }
    }

    final override fun onStart() {
        super.onStart()

        // Sets the Material bottom sheet container to full height so the sheet fills the screen.
        dialog?.let {
            val behavior = it
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                .layoutParams

            behavior.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Posted to the view's queue, so it runs after `onStart` returns. `localNightMode` NO
        // forces the day theme for this dialog only.
        view?.post {
            (dialog as BottomSheetDialog).apply {
                delegate.localNightMode = MODE_NIGHT_NO
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
