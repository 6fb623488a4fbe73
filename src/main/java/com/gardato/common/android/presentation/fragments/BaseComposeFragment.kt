/*
 * Base fragment that hosts Compose content: subclasses implement renderContent, and onCreateView
 * returns a ComposeView that renders it.
 */
package com.gardato.common.android.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseComposeFragment: Hilt_BaseComposeFragment() {

    @Composable
    abstract fun renderContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { renderContent() }
    }
}
