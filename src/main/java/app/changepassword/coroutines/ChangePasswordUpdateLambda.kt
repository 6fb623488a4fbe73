package app.changepassword.coroutines

import changepassword.ChangePasswordEvent
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel

/** Sends the given event to the view model's event channel. */
internal suspend fun changePasswordUpdate(viewModel: ChangePasswordViewModel, flow: ChangePasswordEvent) =
    viewModel._events.send(flow)
