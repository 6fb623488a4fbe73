/*
 * Stateless SplashFlowAction singleton; every OnOpenChat equals every other and shares one fixed
 * hash, so new objects match the shared instance.
 */
package app.stuck;

public final class OnOpenChat extends SplashFlowAction {

    public static final OnOpenChat instance = new OnOpenChat();

    public OnOpenChat() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnOpenChat)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1197108448;
    }

    @Override
    public String toString() {
        return "OnOpenChat";
    }

}
