package app.connectivity;

import connection.ConnectionStatus;

public abstract class ConnectivityStatusMap {

    // Switch case index for each ConnectionStatus ordinal.
    public static final int[] SWITCH_MAP;

    static {
        // One slot per ConnectionStatus value, so any ordinal indexes in bounds.
        int[] cases = new int[ConnectionStatus.values().length];
        try {
            ConnectionStatus online = ConnectionStatus.ONLINE;
            cases[0] = 1;
        } catch (NoSuchFieldError e) {
            // ONLINE missing at runtime; leave it unmapped.
        }
        // Slots not set above stay 0.
        SWITCH_MAP = cases;
    }

}
