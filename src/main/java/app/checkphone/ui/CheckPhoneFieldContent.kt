/*
 * Shows the phone number field filled from the state's country and phone, using an empty string
 * when the phone is null and callbacks that ignore all input.
 */
package app.checkphone.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.account.CheckPhoneUiState
import app.phone.verification.EmptyUnitAction
import app.phone.verification.IgnoreStringAction
import home.presentation.mappers.ComposeErrors

@Composable
fun CheckPhoneFieldContent(variant: Int, state: CheckPhoneUiState) {
	val modifier = Modifier.fillMaxWidth()
	val text = state.phone ?: ""
	// Both branches pass the same values; only the do-nothing callback objects differ, this
	// package's for variant 0 and the verification package's otherwise.
	if (variant == 0) {
		ComposeErrors.PhoneNumberField(
			state.country,
			text,
			app.checkphone.ui.NoOpAction,
			app.checkphone.ui.NoOpStringCallback,
			false,
			false,
			modifier,
		)
	} else {
		ComposeErrors.PhoneNumberField(
			state.country,
			text,
			EmptyUnitAction,
			IgnoreStringAction,
			false,
			false,
			modifier,
		)
	}
}
