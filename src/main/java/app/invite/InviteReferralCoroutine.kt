package app.invite

import androidx.lifecycle.viewModelScope
import auth.signup.request.FetchParams
import com.gardato.android.presentation.features.invite.InviteViewModel
import kotlinx.coroutines.launch

/**
 * Loads the referral ids into the view model, ignoring any failure,
 * then tracks the referral screen view.
 */
internal fun InviteViewModel.loadReferral() = viewModelScope.launch {
    // On failure both ids stay unchanged, and tracking below still runs.
    runCatching {
        val result = repository.dispatch(
            FetchParams(register = false)
        )
        user_id = result.id
        // Null when the result has no location.
        referral_id = result.location?.id
    }

    trackEvent("screen_view_referral")
}
