/*
 * Hosts the screen that confirms a collection as already collected or rejected, wrapped in
 * ScreenContainer. It offers two exits: navigateUp goes back, and navigateToHome takes the
 * completion action to the main destination.
 */
package com.gardato.android.presentation.features.collection.complete

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import home.presentation.mappers.ComposeErrors.ScreenContainer

class EvsaDexFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    private val viewModel: EvsaDexViewModel by viewModels()

    @Composable
    override fun Content() {
        ScreenContainer {
            EvsaDexScreen(viewModel)
        }
    }

    /**
     * Pops one destination off the back stack, with no result passed back.
     */
    fun navigateUp() {
        findNavController().navigateUp()
    }

    /** Home, anew: its collections are read again, this one in its new state. */
    fun navigateToHome() {
        findNavController().navigate(R.id.action_complete_collection_to_main)
    }
}
