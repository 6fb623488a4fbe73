package com.gardato.android.presentation.features.collection.help

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import collection.CollectionReason
import com.gardato.android.R
import com.gardato.android.presentation.features.collection.complete.models.EvsaDexType
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import extensions.setNavigationResult

/**
 * A collection's help: what the user can do about it. A collection still waiting (pending,
 * postponed or urgent) can be marked as already collected, or its parcel rejected where the
 * remote setting allows it; any can get another date or go to someone else, which the detail
 * below does once this screen closes.
 */
@Composable
fun ActionButtons(viewModel: HelpCollectionViewModel) {
    val state by viewModel.state.collectAsState()
    val view = LocalView.current
    val fragment = { view.findFragment<HelpCollectionFragment>() }
    val showProblem = when (viewModel.collection.status) {
        CollectionStatusUiModel.POSTPONED, CollectionStatusUiModel.PENDING, CollectionStatusUiModel.URGENT -> true
        else -> false
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag("TestTagHelpCollection"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { fragment().findNavController().navigateUp() }, modifier = Modifier.testTag("TestTagHelpCollectionBack")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.collection_detail_back))
            }
            Text(text = stringResource(R.string.help_collection_title), style = MaterialTheme.typography.titleLarge)
        }
        if (showProblem) {
            HelpOption(R.string.help_collection_already_collected, "TestTagHelpCollectionAlreadyCollected") {
                fragment().logAutofixOption(CollectionReason.USER_ALREADY_HAVE_PACKAGE, EvsaDexType.AlreadyCollected)
            }
            if (state.rejectable) {
                HelpOption(R.string.help_collection_reject, "TestTagHelpCollectionReject") {
                    fragment().logAutofixOption(CollectionReason.USER_REFUSED_COLLECT_PACKAGE, EvsaDexType.RejectPackage)
                }
            }
        }
        HelpOption(R.string.help_collection_extend, "TestTagHelpCollectionExtend") {
            fragment().closeWith("help_collection_action_extend")
        }
        HelpOption(R.string.help_collection_transfer, "TestTagHelpCollectionTransfer") {
            fragment().closeWith("help_collection_action_transfer")
        }
    }
}

@Composable
private fun HelpOption(text: Int, testTag: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth().testTag(testTag)) {
        Text(text = stringResource(text))
    }
}

/** Both choices go to the detail under one key; it tells them apart by the value. */
private fun HelpCollectionFragment.closeWith(action: String) {
    setNavigationResult("help_collection_action_key", action)
    findNavController().navigateUp()
}
