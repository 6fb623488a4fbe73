package app.collection.detail

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.fragment.app.findFragment
import androidx.navigation.Navigation
import collection.detail.DetailCollectionStateUiModel
import collection.detail.Error
import collection.detail.CollectionBle
import collection.detail.CollectionKeyPad
import collection.detail.CollectionPostponedError
import helpers.navigateToDirection
import collection.detail.Loading
import collection.detail.NoSurveyState
import collection.detail.OnDateSelected
import collection.detail.SomeError
import com.gardato.android.R
import com.gardato.android.presentation.features.collection.detail.DetailCollectionFragment
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel

/**
 * The collection's detail: its locker and address, when it was left and until when it can be
 * picked up (or to when it was postponed, or when it was picked up), the carrier and the tracking
 * number. fragmentId is the id of the fragment's container, the navigation host, whose controller
 * goes back. A changed date reloads the detail; a failed change or refresh shows an error message.
 * Collecting a collection still in its locker opens its box by Bluetooth when its lock has it, and
 * a keypad locker's box after its lock's identification.
 */
@Composable
fun DetailCollectionContent(viewModel: DetailCollectionViewModel, fragmentId: Int) {
    val state by viewModel.uiStateFlow.collectAsState()
    val view = LocalView.current
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is OnDateSelected -> viewModel.loadCollection()
                is CollectionBle ->
                    view.findFragment<DetailCollectionFragment>().navigateToDirection(ActionDetailCollectionToLockBle(viewModel.getCollection()))
                is CollectionKeyPad ->
                    view.findFragment<DetailCollectionFragment>().navigateToDirection(ActionDetailsCollectionToLockIdentification(viewModel.getCollection()))
                is CollectionPostponedError, is SomeError ->
                    snackbarHostState.showSnackbar(context.getString(R.string.app_error_general))
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().testTag("TestTagDetailCollection")) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { navigateBack(view, fragmentId) }, modifier = Modifier.testTag("TestTagDetailBack")) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.collection_detail_back))
                }
                Text(text = stringResource(R.string.collection_detail_title), style = MaterialTheme.typography.titleLarge)
                // A collection waiting in its locker can be handed to another person.
                if (state.statusCollection == CollectionStatusUiModel.PENDING || state.statusCollection == CollectionStatusUiModel.POSTPONED) {
                    TextButton(
                        onClick = { view.findFragment<DetailCollectionFragment>().navigateToTransfer(state.lockerNumber?.toString().orEmpty(), "detail") },
                        modifier = Modifier.testTag("TestTagToolbarActionParcelTransferButton"),
                    ) {
                        Text(text = stringResource(R.string.collection_detail_transfer))
                    }
                }
            }
            Box(modifier = Modifier.fillMaxSize()) {
                when (state.state) {
                    // Nothing is loaded before the first state, so it shows as loading too.
                    Loading.INSTANCE, NoSurveyState ->
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).testTag("TestTagDetailLoading"))
                    Error.INSTANCE -> DetailCollectionError(onRetry = viewModel::loadCollection)
                    else -> DetailCollectionInfo(
                        state = state,
                        onCollect = viewModel::startCollectionProcess,
                        onChangeDate = { maxDays, askPickUpToday ->
                            view.findFragment<DetailCollectionFragment>().openChangeDateSheet(askPickUpToday, "detail", maxDays)
                        },
                        onAlreadyHavePackage = { view.findFragment<DetailCollectionFragment>().alreadyHavePackage() },
                        onReportProblem = { view.findFragment<DetailCollectionFragment>().reportProblem() },
                    )
                }
            }
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

private fun navigateBack(view: View, fragmentId: Int) {
    Navigation.findNavController(ViewCompat.requireViewById<View>(view.rootView, fragmentId)).navigateUp()
}

@Composable
private fun DetailCollectionError(onRetry: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("TestTagDetailError"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = stringResource(R.string.app_error_general), textAlign = TextAlign.Center)
        Button(onClick = onRetry) { Text(text = stringResource(R.string.app_refresh)) }
    }
}

/**
 * The detail's lines, each shown only when known. A collection still waiting in its locker offers
 * to change its date: up to 30 days, or 5 for an expired one, which is also asked whether the
 * parcel was picked up today. Once it has been in the locker long enough (a remote setting), the
 * user can say the parcel is already theirs; and a problem with it can be reported from its help.
 */
@Composable
private fun DetailCollectionInfo(
    state: DetailCollectionStateUiModel,
    onCollect: () -> Unit,
    onChangeDate: (maxDays: Int, askPickUpToday: Boolean) -> Unit,
    onAlreadyHavePackage: () -> Unit,
    onReportProblem: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp).testTag("TestTagDetailInfo"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        state.lockerNumber?.let {
            Text(text = stringResource(R.string.collection_detail_locker, it), style = MaterialTheme.typography.headlineSmall)
        }
        if (state.showAddress) {
            state.formattedAddress?.let { Text(text = it, style = MaterialTheme.typography.bodyLarge) }
        }
        state.deliveryDate?.let { Text(text = stringResource(R.string.collection_detail_delivered, it)) }
        when (state.statusCollection) {
            CollectionStatusUiModel.FINISHED ->
                state.finishedDate?.let { Text(text = stringResource(R.string.collection_detail_finished, it)) }
            CollectionStatusUiModel.POSTPONED ->
                state.expandedDate?.let { Text(text = stringResource(R.string.collection_detail_postponed, it)) }
            else -> state.expiredDate?.let { Text(text = stringResource(R.string.collection_detail_expires, it)) }
        }
        state.carrierName?.let { Text(text = stringResource(R.string.collection_detail_carrier, it)) }
        state.trackingId?.let { Text(text = stringResource(R.string.collection_detail_tracking, it)) }
        val status = state.statusCollection
        if (status == CollectionStatusUiModel.PENDING || status == CollectionStatusUiModel.POSTPONED) {
            Button(onClick = onCollect, modifier = Modifier.testTag("TestTagDetailCollect")) {
                Text(text = stringResource(R.string.collection_detail_collect))
            }
        }
        if (status == CollectionStatusUiModel.PENDING || status == CollectionStatusUiModel.POSTPONED ||
            status == CollectionStatusUiModel.EXPIRED
        ) {
            val expired = status == CollectionStatusUiModel.EXPIRED
            Button(
                onClick = { onChangeDate(if (expired) 5 else 30, expired) },
                modifier = Modifier.testTag("TestTagDetailChangeDate"),
            ) {
                Text(text = stringResource(R.string.collection_detail_change_date))
            }
        }
        if (state.alreadyGotParcelAvailable) {
            OutlinedButton(onClick = onAlreadyHavePackage, modifier = Modifier.testTag("TestTagDetailAlreadyHavePackage")) {
                Text(text = stringResource(R.string.collection_detail_already_have_package))
            }
        }
        if (status != CollectionStatusUiModel.FINISHED) {
            TextButton(onClick = onReportProblem, modifier = Modifier.testTag("TestTagDetailReportProblem")) {
                Text(text = stringResource(R.string.collection_detail_report_problem))
            }
        }
    }
}
