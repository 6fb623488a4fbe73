/*
 * Sends one of three requests through service, chosen by kind. Kind 0 passes the phone number to
 * d, kind 1 turns a Reason into a string and sends it through the remote data source's api, and
 * any other kind forwards every sign-up field to j in a fixed order.
 */
package app.account2

import kotlin.NoWhenBranchMatchedException
import reason.Reason
import reasons.DeliveryInHand
import reasons.MoveOtherLocation
import reasons.Other
import reasons.RegisterMistake
import remote.RemoteDataSource
import usecase.UseCase

class ReasonDispatcher(
    val service: com.facebook.d_2,
    val kind: Int,
) : UseCase() {
    /**
     * params must match the kind, or the cast throws ClassCastException.
     */
    suspend fun dispatch(params: Any?): Any? {
        return when (kind) {
            0 -> (params as PhoneParams).let { phone -> service.d(phone.phone) }
            1 -> handleReason(params as ReasonParams)
            else -> { val p = params as SignUpParams
                service.j(
                    p.phone,
                    p.verificationCode,
                    p.email,
                    p.password,
                    p.fullName,
                    p.locationId,
                    p.acceptsTermsAndConditions,
                    p.acceptsCommunications,
                    p.acceptsThirdPartyCommunications,
                    p.campaign,
                )
            }
        }
    }

    suspend fun handleReason(params: ReasonParams) {
        val reason: Reason = params.reason
        val remoteDataSource = service.a as RemoteDataSource
        // Value sent to the server for each reason
        val value = when (reason) {
            is DeliveryInHand -> "delivery_in_hand"
            is MoveOtherLocation -> "move_other_location"
            is RegisterMistake -> "register_mistake"
            is Other -> "other:" + reason.text
            else -> throw NoWhenBranchMatchedException()
        }
        // Other carries its free text after a colon, so the text late sends other:late.
        remoteDataSource.api.send(value)
    }
}
