package com.gardato.qa.android.presentation.features.environments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.support.navigateToSplash
import environment.EnvironmentEvent
import environments.EnvironmentsScreen
import theme.AppTheme

/**
 * The QA screen where a tester chooses the environment that the app's calls go to. Once another
 * is chosen, the app starts again from its splash, so what it loads comes from there.
 */
class EnvironmentsFragment : Hilt_EnvironmentsFragment() {

    private val viewModel: EnvironmentsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { AppTheme { EnvironmentsScreen.Content(viewModel) } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.environmentsFlow.collect { event ->
                if (event == EnvironmentEvent.Refresh) navigateToSplash()
            }
        }
    }
}
