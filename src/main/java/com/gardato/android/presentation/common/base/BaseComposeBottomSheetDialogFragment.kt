/*
 * Base for bottom sheets whose content is the subclass's Content composable hosted in a
 * ComposeView. On every resume it logs a custom screen event, optionally suffixed, and the
 * standard screen_view event with the screen name and class.
 */
package com.gardato.android.presentation.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import helpers.getFragmentName
import helpers.getScreenViewName

@AndroidEntryPoint
abstract class BaseComposeBottomSheetDialogFragment(
    private val firebaseAnalytics: FirebaseAnalytics,
) : Hilt_BaseComposeBottomSheetDialogFragment() {

    /**
     * Override to return a suffix appended to the custom event name after an underscore; null
     * leaves the name unchanged.
     */
    protected open fun getScreenSuffix(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed, so it
            // does not outlive the view; a new one is built on the next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Inside apply plain this is the ComposeView, so the fragment must be named
                // explicitly to call its Content.
                this@BaseComposeBottomSheetDialogFragment.Content()
            }
        }
    }

    @Composable
    abstract fun Content()

    override fun onResume() {
        super.onResume()
        // If getScreenViewName() returns "a" and the suffix is "b", the event is "a_b"; with a
        // null suffix it is just "a".
        firebaseAnalytics.logEvent("${getScreenViewName()}${(getScreenSuffix()?.let { "_$it" }) ?: ""}", null)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, getFragmentName())
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseComposeBottomSheetDialogFragment.javaClass.simpleName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
