/*
 * Bottom sheet that stretches its container to the full height and opens fully expanded, while
 * keeping the layout inflation and resume analytics of its base.
 */
package com.gardato.android.presentation.common.base

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics

abstract class ExpandedBottomSheetDialogFragment(
    @LayoutRes layoutResId: Int,
    analytics: FirebaseAnalytics
) : BaseBottomSheetDialogFragment(layoutResId, analytics) {

    /** A sheet that draws its own view (onCreateView) names no layout. */
    constructor(analytics: FirebaseAnalytics) : this(0, analytics)

    override fun onStart() {
        super.onStart()
        // dialog is null until the fragment's dialog exists; without the design_bottom_sheet
        // container nothing is changed.
        dialog?.let {
            val bottomSheet: View = it.findViewById<View>(R.id.design_bottom_sheet) ?: return@let
            // MATCH_PARENT lets the sheet take the whole window height instead of its content's
            // height.
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The expand step is posted so it runs on a later main-thread pass; the dialog is looked
        // up again because it may have been dismissed by then.
        view?.post {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) ?: return@post
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
