/*
 * Serves the invite screen by emitting OnInviting when invite is tapped and logging analytics
 * events. Each logged event carries a fixed campaign plus the userId and location held in the view
 * model at that moment.
 */
package com.gardato.android.presentation.features.invite

import androidx.core.os.bundleOf
import app.base.SplashViewState
import app.account.models.InviteEvent
import app.ui.invite.OnInviting
import app.userinfo.UserInfoRepository as PreferenceWriter
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class InviteViewModel(
    private val repository: PreferenceWriter,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val dispatcher: CoroutineDispatcher
) : SplashViewState() {
    /**
     * Stays null until a caller sets it, and it goes into every tracked bundle as it is.
     */
    var userId: Long? = null

    var location: String? = null

    private val eventChannel = Channel<InviteEvent>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()

    fun trackEvent(name: String) {
        val bundle = bundleOf(
            "campaign" to "invite_after_signup",
            "user_id" to userId,
            "location" to location
        )
        firebaseAnalytics.logEvent(name, bundle)
    }

    /**
     * The invite button: the invitation is shared, and the tap is logged.
     */
    fun onInviteClick() {
        // The event is queued before the tap is logged; trySend drops it if the buffer is full.
        eventChannel.trySend(OnInviting())
        trackEvent("clicked_invite_button")
    }
}
