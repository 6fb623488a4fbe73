package app.brilatro.help

import app.userinfo.UserInfoRepository
import auth.signup.request.FetchParams
import kotlinx.coroutines.channels.SendChannel
import user.presentation.OpenRequest

/** The user's info, from the stored copy unless [params] ask for a fresh one. */
internal suspend fun UserInfoRepository.execute(params: FetchParams): OpenRequest =
    getUserInfo(params.forceFetch)

/** Hands [event] to the screen, waiting while the channel's buffer is full. */
internal suspend fun <E> SendChannel<E>.post(event: E) = send(event)
