/*
 * Base for fragments built from a layout resource; the layout id goes to the Fragment constructor,
 * which inflates it. On every resume it logs a parameterless event named by getScreenViewName and
 * then the standard screen_view event with the screen name and class.
 */
package com.gardato.android.presentation.common.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import helpers.getFragmentName
import helpers.getScreenViewName

@AndroidEntryPoint
abstract class BaseFragment(
    @LayoutRes contentLayoutId: Int,
    private val firebaseAnalytics: FirebaseAnalytics,
) : Hilt_BaseFragment(contentLayoutId) {

    override fun onResume() {
        super.onResume()
        firebaseAnalytics.logEvent(getScreenViewName(), null)
        val bundle = Bundle().apply {
            // The qualified this keeps the calls on the fragment rather than on the Bundle being
            // built.
            putString(FirebaseAnalytics.Param.SCREEN_NAME, this@BaseFragment.getFragmentName())
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseFragment.javaClass.simpleName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
