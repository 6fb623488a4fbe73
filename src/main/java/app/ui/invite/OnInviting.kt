/*
 * Invite event that carries a fixed invitation link. All instances compare equal and share one
 * hash code, so any two instances are interchangeable.
 */
package app.ui.invite

import app.account.models.InviteEvent

class OnInviting : InviteEvent() {
    /** The link that the invitation shares. */
    val url: String get() = INVITE_LINK

    /**
     * Equality depends only on the type, since url is constant.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnInviting) return false

        return true
    }

    override fun hashCode(): Int {
        return 1527566582
    }

    override fun toString(): String {
        return "OnInviting(url=https://app-links.example/invite2)"
    }

    private companion object {
        const val INVITE_LINK = "https://app-links.example/invite2"
    }
}
