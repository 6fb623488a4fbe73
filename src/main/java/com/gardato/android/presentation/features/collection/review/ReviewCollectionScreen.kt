package com.gardato.android.presentation.features.collection.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import com.gardato.android.R

/** How many stars the rating has. */
private const val MAX_RATING = 5

/**
 * The collection's rating: the user picks from one to five stars and sends them. Nothing picked
 * (0) can't be sent; while the score is sent a spinner stands in for the button. Once the server
 * took it the sheet closes; a failure is told and the score can be sent again.
 */
@Composable
fun ActionButtons(viewModel: ReviewCollectionViewModel) {
    val state by viewModel.state.collectAsState()
    var rating by remember { mutableIntStateOf(0) }
    var failed by remember { mutableStateOf(false) }
    val view = LocalView.current

    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                UiEvent.ReviewClosed -> view.findFragment<ReviewCollectionBSDialogFragment>().close()
                UiEvent.ReviewFailed -> failed = true
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("TestTagReviewCollection"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(text = stringResource(R.string.review_collection_title), style = MaterialTheme.typography.headlineSmall)
        Row {
            for (star in 1..MAX_RATING) {
                val description = pluralStringResource(R.plurals.review_collection_stars, star, star)
                IconButton(onClick = { rating = star }, modifier = Modifier.testTag("TestTagReviewCollectionStar$star")) {
                    Icon(
                        imageVector = Icons.Filled.Star,
                        contentDescription = description,
                        tint = if (star <= rating) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                    )
                }
            }
        }
        if (failed) {
            Text(text = stringResource(R.string.app_error_general), color = MaterialTheme.colorScheme.error)
        }
        if (state.isChecked) {
            CircularProgressIndicator(modifier = Modifier.testTag("TestTagReviewCollectionLoading"))
        } else {
            Button(
                onClick = {
                    failed = false
                    viewModel.sendRating(rating)
                },
                enabled = rating > 0,
                modifier = Modifier.fillMaxWidth().testTag("TestTagReviewCollectionSendReviewButton"),
            ) {
                Text(text = stringResource(R.string.review_collection_send))
            }
        }
    }
}
