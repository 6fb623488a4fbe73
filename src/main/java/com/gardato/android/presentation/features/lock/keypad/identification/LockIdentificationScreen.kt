package com.gardato.android.presentation.features.lock.keypad.identification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.lock.identification.ActionLockIdentificationToOpenLock
import app.lock.identification2.IdentificationSuccess
import app.lock.identification2.IdentifyLock
import app.lock.identification2.TryOtherMethod
import com.gardato.android.R
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import helpers.navigateToDirection

/**
 * The keypad locker's identification: the user types the control letter shown on the box (or the
 * code under its QR) and the lock is checked before its opening code is asked for. A wrong entry
 * shows its message; a lock that also has a QR code offers to switch method, and the QR code is
 * scanned with the camera (or its code typed); a QR code that can't be scanned goes back to the letter.
 */
@Composable
fun LockIdentificationScreen(viewModel: LockIdentificationViewModel, fragment: LockIdentificationFragment) {
    val state by viewModel.stateFlow.collectAsState()
    var info by remember { mutableStateOf("") }
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            if (event is IdentificationSuccess) {
                fragment.navigateToDirection(ActionLockIdentificationToOpenLock(event.controlMethod, event.collection, event.info))
            }
        }
    }
    val letter = state.method == LockControlMethodDomainModel.CONTROL_LETTER
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp).testTag("TestTagKeypadIdentification"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = { fragment.findNavController().navigateUp() }) { Text(stringResource(R.string.keypad_back)) }
        Text(text = stringResource(R.string.keypad_identification_title, state.boxNumber), style = MaterialTheme.typography.titleLarge)
        Text(text = stringResource(if (letter) R.string.keypad_identification_letter_hint else R.string.keypad_identification_qr_hint))
        if (!letter) {
            // A scanned code is checked as soon as it is read, unless a check is running.
            LockQrScanner(fragment) { code -> if (!viewModel.stateFlow.value.isLoading) viewModel.onAction(IdentifyLock(code)) }
        }
        OutlinedTextField(
            value = info,
            onValueChange = { info = it },
            label = { Text(stringResource(if (letter) R.string.keypad_identification_letter else R.string.keypad_identification_qr)) },
            singleLine = true,
            isError = state.showError,
            modifier = Modifier.fillMaxWidth(),
        )
        if (state.showError) {
            Text(text = stringResource(if (letter) R.string.not_correct_intro_first_number_letter else R.string.keypad_identification_qr_wrong), color = MaterialTheme.colorScheme.error)
        }
        if (state.isLoading) {
            CircularProgressIndicator()
        } else {
            Button(onClick = { viewModel.onAction(IdentifyLock(info.trim())) }, enabled = info.isNotBlank()) {
                Text(stringResource(R.string.keypad_identification_identify))
            }
        }
        if (letter && state.allowOpenWithQR) {
            TextButton(onClick = { viewModel.onAction(TryOtherMethod(LockControlMethodDomainModel.QR_CODE)) }) {
                Text(stringResource(R.string.keypad_identification_use_qr))
            }
        }
        if (!letter && LockControlMethodDomainModel.CONTROL_LETTER in viewModel.getCollection().lockControlMethods) {
            TextButton(onClick = { viewModel.onAction(TryOtherMethod(LockControlMethodDomainModel.CONTROL_LETTER)) }) {
                Text(stringResource(R.string.keypad_identification_use_letter))
            }
        }
    }
}
