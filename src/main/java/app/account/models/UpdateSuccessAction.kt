/*
 * Wraps a UserInfoField as an action value; equality and hash depend only on that field, and
 * toString labels it UpdateSuccess rather than with the class name.
 */
package app.account.models

import com.gardato.android.presentation.features.account.models.UserInfoField

class UpdateSuccessAction(val type: UserInfoField) : SizeDefaults() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateSuccessAction) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "UpdateSuccess(type=$type)"
    }
}
