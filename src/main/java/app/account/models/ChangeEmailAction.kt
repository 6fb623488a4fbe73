/*
 * Holds an email as an action value; equals, hashCode and toString use only the email, so actions
 * with equal emails compare equal.
 */
package app.account.models

class ChangeEmailAction(val email: String) : ApplicationModule() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeEmailAction) return false

        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        return email.hashCode()
    }

    override fun toString(): String {
        return "ChangeEmail(email=$email)"
    }
}
