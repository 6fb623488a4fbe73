/*
 * Builds an int array once at class load, sized to the number of ErrorCode values; slots 9, 13 and
 * 5 hold 1, 2 and 3, and every other slot stays 0.
 */
package availability;

import errors.ErrorCode;

/**
 * Maps {@link ErrorCode} constants to their case index in switch statements.
 */
public abstract class AvailabilityStatusSwitchMap {
    public static final int[] $SwitchMap$errors$ErrorCode;

    static {
        int[] map = new int[ErrorCode.values().length];
        // Each step has its own try, so a NoSuchFieldError from reading ErrorCode.NOT_FOUND skips
        // only that slot.
        try {
            ErrorCode code = ErrorCode.NOT_FOUND;
            map[9] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCode code = ErrorCode.NOT_FOUND;
            map[13] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCode code = ErrorCode.NOT_FOUND;
            map[5] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$errors$ErrorCode = map;
    }
}
