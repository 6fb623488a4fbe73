package com.gardato.android.app.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgument
import app.lock.events.Code
import app.lock.events.ConfirmReturnPackage
import app.lock.events.DismissConfirmReturnPackageDialog
import app.lock.events.NavigateAutoFix
import app.lock.events.NavigateBack
import app.lock.events.TryAgain
import cancelscreen.CancelDeliveryDone
import com.gardato.android.R
import com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel
import com.gardato.android.presentation.features.returns.lock.LockFragment
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import com.gardato.android.presentation.features.returns.lockers.model.LockerUiModel

private const val ROUTE_KEYPAD = "keypad"
private const val ROUTE_CANCEL = "confirm_cancel_delivery"
private const val ROUTE_AUTO_FIX = "auto_fix"
private const val ROUTE_CONFIRM_OPEN = "confirm_open_box"
private const val ROUTE_CUSTOMER_CARE = "customer_care"
private const val BOX_ARGS = "{return_id}/{box_id}/{box_code}/{lock_id}"
private const val RESULT_RETURN_DROP_OFF = "RESULT_RETURN_DROP_OFF"

/**
 * The opening of a return's box, in its own navigation: the keypad's code and the confirmation
 * of the drop-off, and the cancelling of the drop-off, which frees the box. Both ends go back to
 * home. What went wrong at the box leads to its auto fix: customer care, or the question whether
 * the box opened before the drop-off is cancelled.
 */
@Composable
fun SyriLioScreen(navigator: NavHostController, viewModel: SyriLioViewModel) {
    val fragment = LocalView.current.findFragment<LockFragment>()
    val toHome = {
        // Home reloads its list, in which the return has changed.
        val navController = fragment.findNavController()
        navController.getBackStackEntry(R.id.homeFragment).savedStateHandle[RESULT_RETURN_DROP_OFF] = true
        navController.popBackStack(R.id.homeFragment, false)
    }
    NavHost(navController = navigator, startDestination = ROUTE_KEYPAD) {
        composable(ROUTE_KEYPAD) {
            KeypadScreen(
                viewModel,
                onBack = { toHome() },
                onAutoFix = { locker ->
                    navigator.navigate("$ROUTE_AUTO_FIX/${ReturnBoxArgs(locker.returnId, locker.boxId, locker.boxCode, locker.lockId).path()}")
                },
            ) { opened ->
                val locker = viewModel.getLocker()
                navigator.navigate("$ROUTE_CANCEL/${locker.returnId}/${locker.boxId}/${locker.boxCode}/${locker.lockId}/$opened")
            }
        }
        composable("$ROUTE_AUTO_FIX/$BOX_ARGS") { entry ->
            val box = ReturnBoxArgs.of(entry)
            ReturnAutoFixScreen(
                returnRouteViewModel(fragment, entry),
                onCustomerCare = { navigator.navigate(ROUTE_CUSTOMER_CARE) },
                onCancel = { navigator.navigate("$ROUTE_CONFIRM_OPEN/${box.path()}") },
                onBack = { navigator.popBackStack() },
            )
        }
        composable("$ROUTE_CONFIRM_OPEN/$BOX_ARGS") { entry ->
            val box = ReturnBoxArgs.of(entry)
            ReturnConfirmOpenBoxScreen(
                returnRouteViewModel(fragment, entry),
                onAnswer = { opened -> navigator.navigate("$ROUTE_CANCEL/${box.path()}/$opened") },
                onBack = { navigator.popBackStack() },
            )
        }
        composable(ROUTE_CUSTOMER_CARE) {
            ReturnCustomerCareScreen(onBack = { navigator.popBackStack() })
        }
        composable(
            "$ROUTE_CANCEL/{return_id}/{box_id}/{box_code}/{lock_id}/{is_box_opened}",
            arguments = listOf(navArgument("is_box_opened") { type = NavType.BoolType }),
        ) { entry ->
            CancelDeliveryScreen(returnRouteViewModel(fragment, entry), onKeep = { navigator.popBackStack() }, onCancelled = { toHome() })
        }
    }
}

/**
 * The box's number and the code to type on its lock's keypad, asked for when the screen opens.
 * Once the box is closed the drop-off is confirmed in a dialog; it can be cancelled instead.
 * Something that went wrong at the box (told from the code, or the parcel not inside) leads to
 * the auto fix.
 */
@Composable
private fun KeypadScreen(
    viewModel: SyriLioViewModel,
    onBack: () -> Unit,
    onAutoFix: (LockerUiModel) -> Unit,
    onCancel: (opened: Boolean) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    var confirming by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(viewModel) {
        if (state !is Code) {
            viewModel.openLock()
        }
        viewModel.eventFlow.collect { event ->
            when (event) {
                is ConfirmReturnPackage -> confirming = true
                is DismissConfirmReturnPackageDialog -> confirming = false
                is NavigateBack -> onBack()
                is NavigateAutoFix -> {
                    confirming = false
                    onAutoFix(event.locker)
                }
            }
        }
    }
    val boxNumber = viewModel.getLocker().boxNumber
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag("TestTagReturnLock"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = stringResource(R.string.return_lockers_box_assigned, boxNumber), style = MaterialTheme.typography.titleLarge)
        when (val current = state) {
            is Code -> {
                Text(text = stringResource(R.string.return_lock_type_code))
                Text(text = current.code, style = MaterialTheme.typography.displaySmall)
                Text(text = stringResource(R.string.return_lock_leave_parcel))
                Button(onClick = { viewModel.onOpenBoxClicked(true) }) {
                    Text(text = stringResource(R.string.return_lock_closed))
                }
                TextButton(onClick = { viewModel.onSomethingHappened() }) {
                    Text(text = stringResource(R.string.return_lock_something_happened))
                }
            }
            is TryAgain -> {
                Text(text = stringResource(R.string.return_lock_no_code))
                Button(onClick = { viewModel.openLock() }) {
                    Text(text = stringResource(R.string.return_lockers_retry))
                }
            }
            else -> CircularProgressIndicator()
        }
        OutlinedButton(onClick = { onCancel(state is Code) }) {
            Text(text = stringResource(R.string.return_lock_cancel))
        }
    }
    if (confirming) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissConfirmation() },
            text = { Text(text = stringResource(R.string.return_lock_confirm_question, boxNumber)) },
            confirmButton = {
                TextButton(onClick = { viewModel.confirmReturn() }) { Text(text = stringResource(R.string.return_lock_confirm_yes)) }
            },
            dismissButton = {
                Row {
                    TextButton(onClick = { viewModel.onNotInside() }) { Text(text = stringResource(R.string.return_lock_confirm_no)) }
                    TextButton(onClick = { viewModel.dismissConfirmation() }) { Text(text = stringResource(R.string.return_lockers_close)) }
                }
            },
        )
    }
}

/**
 * Asks whether to cancel the drop-off of the box; cancelling it frees the box and goes back to
 * home, keeping it goes back to the keypad. A failure is told.
 */
@Composable
private fun CancelDeliveryScreen(viewModel: CancelDeliveryViewModel, onKeep: () -> Unit, onCancelled: () -> Unit) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event == CancelDeliveryDone) {
                onCancelled()
            } else {
                snackbarHostState.showSnackbar(context.getString(R.string.app_error_general))
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp).testTag("TestTagReturnCancel"),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(text = stringResource(R.string.return_cancel_question), style = MaterialTheme.typography.titleLarge)
            if (state.loading) {
                CircularProgressIndicator()
            }
            Button(onClick = { viewModel.cancelDelivery() }, enabled = !state.loading) {
                Text(text = stringResource(R.string.return_cancel_confirm))
            }
            OutlinedButton(onClick = onKeep, enabled = !state.loading) {
                Text(text = stringResource(R.string.return_cancel_keep))
            }
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
