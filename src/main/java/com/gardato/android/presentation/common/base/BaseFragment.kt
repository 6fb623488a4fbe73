package com.gardato.android.presentation.common.base

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import helpers.getScreenViewName

@AndroidEntryPoint
abstract class BaseFragment : Fragment() {

    override fun onResume() {
        // Subclasses still get the superclass resume before this runs.
        super.onResume()
        "${getScreenViewName()}"
        throw NullPointerException()
    }
}
