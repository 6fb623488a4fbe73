package app.changepassword.coroutines

import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import kotlinx.coroutines.flow.update

/** Marks the change password state as loading. */
internal suspend fun setLoadingFlag(viewModel: ChangePasswordViewModel) =
    viewModel._uiState.update { it.copy(isLoading = true) }
