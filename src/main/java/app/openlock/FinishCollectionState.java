/*
 * A PickupState that records the BackSource it came from. Equality compares origin by reference,
 * while the hash delegates to origin's own hashCode.
 */
package app.openlock;

import app.source.BackSource;

public final class FinishCollectionState extends PickupState {

    public final BackSource origin;

    public FinishCollectionState(BackSource origin) {
        this.origin = origin;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal states hold the very same origin object, so delegating hashCode to origin gives
        // equal states equal hashes.
        return other instanceof FinishCollectionState
                && this.origin == ((FinishCollectionState) other).origin;
    }

    @Override
    public final int hashCode() {
        return this.origin.hashCode();
    }

    @Override
    public final String toString() {
        return "FinishCollection(origin=" + this.origin + ")";
    }
}
