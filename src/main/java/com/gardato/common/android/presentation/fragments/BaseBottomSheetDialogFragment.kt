/*
 * Base bottom sheet that inflates the layout passed to its constructor and records a screen view
 * on each resume.
 */
package com.gardato.common.android.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import utils.trackScreenView

abstract class BaseBottomSheetDialogFragment(
    @LayoutRes private val layoutResId: Int = 0
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutResId, container, false)

    override fun onResume() {
        super.onResume()
        // This runs on every onResume, so returning to the sheet records another screen view.
        trackScreenView(this)
    }
}
