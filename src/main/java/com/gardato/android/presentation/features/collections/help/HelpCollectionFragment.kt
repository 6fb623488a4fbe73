/*
 * Shows the help screen for a collection in Compose and connects the screen's callbacks to
 * navigation and analytics. The screen gets its state from the view model. When an autofix option
 * is picked, the fragment reads the "collection" entry from the view model's saved state handle,
 * logs an analytics event, and then navigates to completing that collection with the chosen type.
 */
package com.gardato.android.presentation.features.collections.help

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.android.presentation.features.collections.models.CollectionUiModel
import com.gardato.android.presentation.features.collections.models.EvsaDexType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

import directions.CompleteCollectionAction

import enums.OptionNames

import extensions.navigateTo

import screens.HelpCollectionScreen

import theme.AppTheme

import tracking.analyticsParams

class HelpCollectionFragment(private val firebaseAnalytics: FirebaseAnalytics) :
    BaseComposeFragment(firebaseAnalytics) {

    private val viewModel by viewModels<HelpCollectionViewModel>()

    @Composable
    override fun renderContent() {
        AppTheme {
            HelpCollectionScreen(
                viewModel,
                { findNavController().popBackStack() },
                ::reportAutofixOption,
                { requireActivity().onBackPressedDispatcher.onBackPressed() },
            )
        }
    }

    fun reportAutofixOption(option: Int, type: EvsaDexType) {
        // requireNotNull throws IllegalArgumentException if the "collection" key is missing or
        // holds null, so the event is logged only when a collection is present.
        val collection = requireNotNull(viewModel.savedStateHandle.get<CollectionUiModel>("collection"))
        // The option number is turned into a name and lowercased before it is sent as the "method"
        // parameter.
        val analyticsOption = OptionNames.nameOf(option).lowercase()
        firebaseAnalytics.logEvent(
            "collection_autofix_option",
            collection.analyticsParams(mapOf("method" to analyticsOption))
        )
        // The key is read again here, and this read throws in the same way if the entry is absent.
        val uiModel = requireNotNull(viewModel.savedStateHandle.get<CollectionUiModel>("collection"))
        navigateTo(CompleteCollectionAction(uiModel, type))
    }
}
