/*
 * An OpenLockEvent carrying a single bleSupport flag. Two instances are equal exactly when their
 * flags match, and toString prints, for example, BoxStuckPackage(bleSupport=true).
 */
package app.openlock;

public final class BoxStuckPackageState extends OpenLockEvent {

    public final boolean bleSupport;

    public BoxStuckPackageState(boolean bleSupport) {
        this.bleSupport = bleSupport;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof BoxStuckPackageState
                && this.bleSupport == ((BoxStuckPackageState) other).bleSupport;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so states that
        // are equal always share a hash.
        return this.bleSupport ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "BoxStuckPackage(bleSupport=" + this.bleSupport + ")";
    }
}
