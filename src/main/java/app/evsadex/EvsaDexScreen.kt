package app.evsadex

import S.N1_2
import S.P1
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.factory2.SizeDefaults
import app.ui2.DismissSheet
import collectioncontent.DispatchStateContent
import com.gardato.android.presentation.features.collection.complete.EvsaDexViewModel
import flowutils.rememberFlow

@Composable
fun EvsaDexContent(
    viewModel: EvsaDexViewModel,
    onNavigateUp: () -> Unit,
    onComplete: () -> Unit,
) {
    val context = LocalContext.current
    val collectRequested = remember { mutableStateOf(false) }
    val uiState by rememberFlow(viewModel.uiStateFlow).collectAsState(SizeDefaults.initialState)
    val screenState: P1 = N1_2.f()

    // Keyed on viewModel, so a new view model restarts collection. Only RequestCollect is handled
    // and other events are ignored.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event is EvsaDexEvent.RequestCollect) {
                collectRequested.value = true
                // The sheet flag is set before onComplete runs, so the sheet shows as soon as the
                // caller completes.
                onComplete()
            }
        }
    }

    DispatchStateContent(
        state = uiState,
        actions = { action ->
            handleEvsaDexAction(
                action = action,
                viewModel = viewModel,
                context = context,
                onNavigateUp = onNavigateUp,
                onComplete = onComplete,
            )
        },
        screenState,
    )
    if (collectRequested.value) {
        // Remembered so that DismissSheet gets the same lambda on every recomposition. Dismissing
        // clears the flag and hides the sheet.
        val onDismiss = remember { { collectRequested.value = false } }
        DismissSheet(onDismiss = onDismiss)
    }
}
