/*
 * Base for full-screen fragments whose UI is the subclass's Content composable hosted in a
 * ComposeView. On every resume it logs a custom screen event, named by an override or derived with
 * an optional suffix, and then the standard screen_view event with the screen name and class.
 */
package com.gardato.android.presentation.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import helpers.getFragmentName
import helpers.getScreenViewName

@AndroidEntryPoint
abstract class BaseComposeFragment(
    private val firebaseAnalytics: FirebaseAnalytics
) : Hilt_BaseComposeFragment() {

    @Composable
    abstract fun Content()

    /**
     * A non-empty value replaces the whole custom event name, and the suffix is then not applied.
     */
    protected open fun getScreenName(): String? = null
    protected open fun getScreenSuffix(): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                this@BaseComposeFragment.Content()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The + binds tighter than ?:, so the suffix attaches only to the fallback: a null or
        // empty getScreenName with suffix "b" and view name "a" logs "a_b", while getScreenName
        // "x" logs "x".
        firebaseAnalytics.logEvent(getScreenName()?.takeUnless { it.isEmpty() } ?: getScreenViewName() +
                (getScreenSuffix()?.let { "_$it" } ?: ""), null)
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, this@BaseComposeFragment.getFragmentName())
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseComposeFragment.javaClass.simpleName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
}
