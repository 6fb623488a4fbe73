package com.gardato.common.android.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import utils.trackScreenView

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(0, container, false)

    override fun onResume() {
        super.onResume()
        // Every resume is reported as a screen view, including a return from the background.
        trackScreenView(this)
    }
}
