package app.emptybox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.gardato.android.presentation.features.password.checkphone.CountrySelectionScreen
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneSmsBSDialogFragment

/**
 * The sheet that sends another code: the account's phone and the button that sends it. Once it
 * is sent the sheet closes, back on the code step.
 */
@Composable
fun ScreenContent(fragment: VerifyPhoneSmsBSDialogFragment) {
    val viewModel = fragment.viewModel
    CountrySelectionScreen(viewModel)
    val phoneChecked = viewModel.uiState.collectAsState().value.phoneChecked
    LaunchedEffect(key1 = phoneChecked) {
        if (phoneChecked != null) {
            viewModel.onPhoneCheckHandled()
            fragment.dismiss()
        }
    }
}
