/*
 * Holds the view model and every callback the home screen needs. When it is invoked from
 * composition, it passes all of them unchanged to HomeScreen, so callers can build the screen's
 * wiring once and render it with a single composable call.
 */
package presentation.home.ui

import androidx.compose.runtime.Composable
import com.gardato.android.presentation.features.home.HomeViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import screen.HomeScreen

class HomeScreenContent(
    private val viewModel: HomeViewModel,
    private val onBackClick: () -> Unit,
    private val onOpenBox: () -> Unit,
    private val onShowDialog: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit,
    private val onSkip: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onOpenSettings: () -> Unit,
    private val onCollectionClick: (CollectionUiModel, String) -> Unit,
    private val onItemClick: (CollectionUiModel) -> Unit,
    private val onAction: (CollectionUiModel) -> Unit,
    private val onLoad: () -> Unit,
    private val onSelect: (CollectionUiModel) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so their order here need not match the constructor. A new
        // callback must be added both to the constructor and to this call.
        HomeScreen(
        viewModel = viewModel,
        onOpenBox = onOpenBox,
        onBackClick = onBackClick,
        onShowDialog = onShowDialog,
        onDismiss = onDismiss,
        onRetry = onRetry,
        onSkip = onSkip,
        onConfirm = onConfirm,
        onCancel = onCancel,
        onOpenSettings = onOpenSettings,
        onCollectionClick = onCollectionClick,
        onItemClick = onItemClick,
        onAction = onAction,
        onLoad = onLoad,
        onSelect = onSelect,
        )
    }
}
