/*
 * Reads one stored user preference from the repository's preference database, chosen by the kind
 * fixed at construction. Kinds 2 and 5, and any value outside 0 to 5, act as read-once flags. They
 * default to true, and a true read writes false back, so later reads return false. Kind 1 is the
 * only branch that uses the continuation, which it passes to getCollectionMethod.
 */
package app.collections;

import kotlin.coroutines.Continuation;

import app.prefs.KeyValueStore;
import app.user.store.UserInfoStoreImpl;
import app.userinfo.UserInfoRepository;

public final class PreferenceReader extends PreferenceTask {

    /**
     * Selects the branch in readPreference. Values outside 0 to 5, negatives included, fall
     * through to the stuck-package flag.
     */
    public final int kind;
    public final UserInfoRepository source;

    public PreferenceReader(UserInfoRepository source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object readPreference(Continuation continuation) {
        int type = this.kind;
        UserInfoRepository source = this.source;

        switch (type) {
            case 0:
                // The cast requires getPreferences to return a UserInfoStoreImpl, otherwise a
                // ClassCastException is thrown. Every store-reading branch repeats this cast.
                KeyValueStore keyboardPrefs = ((UserInfoStoreImpl) source.getPreferences()).getDatabase();
                // Returns the stored keyboard attempt count, with 0 passed as the fallback value.
                return keyboardPrefs.get(new Integer(0), "PREF_OPEN_KEYBOARD_ATTEMPTS");
            case 1:
                return source.getCollectionMethod(continuation);
            case 2:
                KeyValueStore parcelPrefs = ((UserInfoStoreImpl) source.getPreferences()).getDatabase();
                // With true as the fallback, a device with nothing stored reads true first. For
                // example, the first call returns true and stores false, and the second call
                // returns false.
                Boolean bool = (Boolean) parcelPrefs.get((Boolean) true, "FIRST_TIME_ALREADY_GOT_PARCEL_ON_BOARDING_PREF_NAME");
                if (bool.booleanValue()) {
                    KeyValueStore destination = ((UserInfoStoreImpl) source.getPreferences()).getDatabase();
                    Boolean value = false;
                    destination.put(value, "FIRST_TIME_ALREADY_GOT_PARCEL_ON_BOARDING_PREF_NAME");
                }
                return bool;
            case 3:
                KeyValueStore blePrefs = ((UserInfoStoreImpl) source.getPreferences()).getDatabase();
                // Passes false as the fallback and never writes, so repeated reads return the same
                // stored value.
                return blePrefs.get((Boolean) false, "FIRST_TIME_TUTORIAL_PERMISSION_BLE");
            case 4:
                KeyValueStore prefsSource = ((UserInfoStoreImpl) source.getPreferences()).getDatabase();
                Boolean deactivated = false;
                // This flag is also only read, with false as the fallback, and is never changed
                // here.
                Boolean deactivatedBool = (Boolean) prefsSource.get(deactivated, "DEACTIVATED_OPEN_LOCK_ONBOARDING_PREF_NAME");
                return deactivatedBool;
            case 5:
                KeyValueStore dest = ((UserInfoStoreImpl) source.getPreferences()).getDatabase();
                Boolean yes = true;
                Boolean firstTimeBool = (Boolean) dest.get(yes, "FIRST_TIME_OPEN_LOCK_ONBOARDING_PREF_NAME");
                // Same read-once pattern as kind 2: a true read stores false for all later calls.
                if (firstTimeBool.booleanValue()) {
                    KeyValueStore writer = ((UserInfoStoreImpl) source.getPreferences()).getDatabase();
                    Boolean writeValue = false;
                    writer.put(writeValue, "FIRST_TIME_OPEN_LOCK_ONBOARDING_PREF_NAME");
                }
                return firstTimeBool;
            default:
                KeyValueStore stuckPrefs = ((UserInfoStoreImpl) source.getPreferences()).getDatabase();
                // Reached by every kind not matched above, with true as the fallback before it is
                // cleared.
                Boolean stuck = (Boolean) stuckPrefs.get((Boolean) true, "FIRST_TIME_OPEN_LOCK_PACKAGE_STUCK_PREF_NAME");
                if (stuck.booleanValue()) {
                    KeyValueStore stuckDest = ((UserInfoStoreImpl) source.getPreferences()).getDatabase();
                    Boolean stuckValue = false;
                    stuckDest.put(stuckValue, "FIRST_TIME_OPEN_LOCK_PACKAGE_STUCK_PREF_NAME");
                }
                return stuck;
        }
    }
}
