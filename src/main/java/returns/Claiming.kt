package returns

import java.time.LocalDateTime

/**
 * equals stays generated over both fields, and the hand-written hashCode uses those same two, so
 * they agree.
 */
data class Claiming(
    override val showExplanationInfo: Boolean,
    val expirationDateTime: LocalDateTime
) : ClaimState() {

    // Expiration date comes first in hash and text form
    override fun hashCode(): Int =
        expirationDateTime.hashCode() * 31 + showExplanationInfo.hashCode()

    override fun toString(): String =
        "Claiming(expirationDateTime=$expirationDateTime, showExplanationInfo=$showExplanationInfo)"
}
