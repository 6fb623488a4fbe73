package app.emptybox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.lock.events2.BoxAssigned
import app.lock.events2.BoxLetterVerification
import app.lock.events2.CloseLockers
import app.lock.events2.LoadLockersEvent
import app.lock.events2.NavigateOpenLock
import app.returns.lockers.SyriLioAction
import com.gardato.android.R
import com.gardato.android.presentation.features.returns.lockers.LockersFragment
import events.AssignBox
import events.ReleaseBox
import events.VerifyBox
import events.VerifyLetter

/**
 * The choice of a box for a return: a free box of its locker is asked for and shown, then the
 * letter on its door is checked, which brings the token that opens it. Closing the screen gives
 * the box back.
 */
@Composable
fun ScreenContent(fragment: LockersFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.lockersState.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) {
        if (viewModel.lockerReturn == null) {
            viewModel.onAction(AssignBox)
        }
        viewModel.lockersAction.collect { event ->
            when (event) {
                is NavigateOpenLock -> fragment.findNavController().navigate(SyriLioAction(event.locker))
                is LoadLockersEvent -> snackbarHostState.showSnackbar(context.getString(R.string.return_lockers_no_box))
                is CloseLockers -> fragment.findNavController().navigateUp()
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().testTag("TestTagReturnLockers")) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { viewModel.onAction(ReleaseBox) }) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.return_lockers_close))
                }
                Text(text = stringResource(R.string.return_lockers_title), style = MaterialTheme.typography.titleLarge)
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                when (val current = state) {
                    is BoxAssigned -> {
                        Text(text = stringResource(R.string.return_lockers_box_assigned, current.boxNumber), style = MaterialTheme.typography.headlineSmall)
                        Button(onClick = { viewModel.onAction(VerifyBox) }) {
                            Text(text = stringResource(R.string.return_lockers_next))
                        }
                    }
                    is BoxLetterVerification -> LetterVerification(current) { viewModel.onAction(VerifyLetter(it)) }
                    else -> {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                        Text(text = stringResource(R.string.return_lockers_looking))
                        Button(onClick = { viewModel.onAction(AssignBox) }) {
                            Text(text = stringResource(R.string.return_lockers_retry))
                        }
                    }
                }
            }
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * The letter on the box's door, typed and checked; a wrong one is told.
 */
@Composable
private fun LetterVerification(state: BoxLetterVerification, onConfirm: (String) -> Unit) {
    var letter by rememberSaveable { mutableStateOf("") }
    Text(text = stringResource(R.string.return_lockers_find_box, state.boxNumber))
    OutlinedTextField(
        value = letter,
        onValueChange = { letter = it.take(1) },
        label = { Text(stringResource(R.string.return_lockers_letter)) },
        isError = state.showError,
        singleLine = true,
    )
    if (state.showError) {
        Text(text = stringResource(R.string.return_lockers_letter_wrong), color = MaterialTheme.colorScheme.error)
    }
    Button(onClick = { onConfirm(letter) }, enabled = letter.isNotBlank()) {
        Text(text = stringResource(R.string.return_lockers_confirm))
    }
}
