/*
 * Represents a denied permission status that carries whether a rationale should be shown. Its
 * equality, hash and string form are all derived from that single flag.
 */
package permissions;

import ui.common.SharedUtils;

public final class Denied implements PermissionStatus {
    public final boolean shouldShowRationale;

    public Denied(boolean shouldShowRationale) {
        this.shouldShowRationale = shouldShowRationale;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Denied)) {
            return false;
        }
        return this.shouldShowRationale == ((Denied) obj).shouldShowRationale;
    }

    public final int hashCode() {
        boolean value = this.shouldShowRationale;
        // The hash is 1 when the flag is true and 0 when it is false, so the two possible Denied
        // values hash differently and stay consistent with equals.
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    public final String toString() {
        return SharedUtils.build(new StringBuilder("Denied(shouldShowRationale="), this.shouldShowRationale, ')');
    }
}
