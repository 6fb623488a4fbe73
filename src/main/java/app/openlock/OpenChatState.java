/*
 * A stateless PickupState printed as OpenChat. Any instance equals the shared instance by class
 * check, with a matching constant hash.
 */
package app.openlock;

public final class OpenChatState extends PickupState {

    public static final OpenChatState instance = new OpenChatState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OpenChatState;
    }

    @Override
    public final int hashCode() {
        return -36808107;
    }

    @Override
    public final String toString() {
        return "OpenChat";
    }
}
