package com.gardato.android.presentation.features.lock.keypad.autofix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.autofix.AutoFixOption
import com.gardato.android.R
import theme.AppTheme

/** The key under which the auto-fix dialog hands the opening below it the answer picked. */
const val RESULT_AUTO_FIX = "RESULT_AUTO_FIX"

/**
 * The auto fix of a keypad opening whose door did not open: what happened (the code did not work,
 * or the door opened and closed again). The answer goes back to the opening, which closes the
 * dialog and asks for a new code.
 */
@Composable
fun AutoFixOptions(fragment: AutoFixDialogFragment) {
    val pick = { option: AutoFixOption ->
        val navController = fragment.findNavController()
        navController.previousBackStackEntry?.savedStateHandle?.set(RESULT_AUTO_FIX, option.name)
        navController.popBackStack()
        Unit
    }
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.padding(24.dp).testTag("TestTagAutoFix"),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(text = stringResource(R.string.autofix_title), style = MaterialTheme.typography.titleLarge)
                OutlinedButton(onClick = { pick(AutoFixOption.OPEN_CODE_FAILED) }) {
                    Text(stringResource(R.string.autofix_code_failed))
                }
                OutlinedButton(onClick = { pick(AutoFixOption.OPEN_CODE_WORKED_OPEN_AND_CLOSED) }) {
                    Text(stringResource(R.string.autofix_opened_and_closed))
                }
                OutlinedButton(onClick = { fragment.findNavController().popBackStack() }) {
                    Text(stringResource(R.string.keypad_back))
                }
            }
        }
    }
}
