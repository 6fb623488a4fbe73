/*
 * Phone-auth action that dismisses the phone confirmation and records whether this was done
 * explicitly. Two instances are equal exactly when their explicitly flags match, and toString
 * includes that flag.
 */
package app.phoneauth;

import app.ui.callback.ToStringHelper;

/**
 * Dismisses the phone confirmation.
 */
public final class DismissConfirmPhone extends PhoneAuthAction {

    public final boolean explicitly;

    public DismissConfirmPhone(boolean explicitly) {
        this.explicitly = explicitly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissConfirmPhone)) {
            return false;
        }
        DismissConfirmPhone other = (DismissConfirmPhone) obj;
        return this.explicitly == other.explicitly;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false, so
        // equal instances always hash alike.
        return this.explicitly ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("DismissConfirmPhone(explicitly="), this.explicitly, ")");
    }
}
