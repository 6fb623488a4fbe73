/*
 * Base for bottom sheets that inflate a fixed layout and, on every resume, log two analytics
 * events: a parameterless event named by getScreenViewName and the standard screen_view event with
 * the screen name and class. Subclasses only supply the layout and the analytics instance.
 */
package com.gardato.android.presentation.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import helpers.getFragmentName
import helpers.getScreenViewName

@AndroidEntryPoint
abstract class BaseBottomSheetDialogFragment(
    @LayoutRes private val layoutResId: Int,
    private val firebaseAnalytics: FirebaseAnalytics
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(layoutResId, container, false)
        return view
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.logEvent(getScreenViewName(), null)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, getFragmentName())
            // The qualified this is needed inside apply, where plain this is the Bundle; the
            // runtime simple name means each concrete sheet reports its own class.
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseBottomSheetDialogFragment.javaClass.simpleName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
