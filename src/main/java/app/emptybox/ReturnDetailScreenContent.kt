package app.emptybox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import com.gardato.android.presentation.features.returns.detail.DetailFragment
import returns.Claiming
import returns.Content
import returns.ReturnStatus
import returns.ReturnUiModel
import java.time.format.DateTimeFormatter

private val RETURN_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")

/**
 * A return's detail: the shop it goes back to, its carrier and code, its locker's address, until
 * when it can be dropped off and, once it has one, its box. A return still to be dropped off offers
 * the choice of a box; one that can no longer be claimed tells when it expired. The view model's
 * events open the next screen or tell of an error.
 */
@Composable
fun ScreenContent(fragment: DetailFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) {
        viewModel.loadDetail()
        viewModel.events.collect { event ->
            when (event) {
                is NavDirections -> fragment.findNavController().navigate(event)
                else -> snackbarHostState.showSnackbar(context.getString(R.string.app_error_general))
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().testTag("TestTagReturnDetail")) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { fragment.findNavController().navigateUp() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.collection_detail_back))
                }
                Text(text = stringResource(R.string.return_detail_title), style = MaterialTheme.typography.titleLarge)
            }
            when (val current = state) {
                is Content -> ReturnInfo(current.data, onDropOff = { viewModel.dropOff() })
                is Claiming -> Text(
                    text = stringResource(R.string.return_detail_claim_expired, current.expirationDateTime.format(RETURN_DATE)),
                    modifier = Modifier.padding(16.dp),
                )
                else -> Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
private fun ReturnInfo(item: ReturnUiModel, onDropOff: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item.ecommerce?.let { Text(text = it.name, style = MaterialTheme.typography.headlineSmall) }
        Text(text = stringResource(R.string.collection_detail_carrier, item.carrierName))
        Text(text = stringResource(R.string.return_detail_rma, item.rma))
        Text(text = item.address)
        when (item.status) {
            ReturnStatus.DELIVERED, ReturnStatus.COLLECTED -> item.deliveredDateTime?.let {
                Text(text = stringResource(R.string.return_detail_dropped_off, it.format(RETURN_DATE)))
            }
            ReturnStatus.EXPIRED -> Text(text = stringResource(R.string.domain_model_return_is_expired))
            else -> Text(text = stringResource(R.string.return_detail_expires, item.expirationDateTime.format(RETURN_DATE)))
        }
        item.boxNumber?.let { Text(text = stringResource(R.string.return_detail_box, it)) }
        if (item.status == ReturnStatus.CREATED || item.status == ReturnStatus.PENDING) {
            Button(onClick = onDropOff, modifier = Modifier.testTag("TestTagReturnDropOff")) {
                Text(text = stringResource(R.string.return_detail_drop_off))
            }
        }
    }
}
