/*
 * Reads one remote setting per load call from the ConfigSource's remoteSettings, chosen by the
 * type fixed at construction. Types 0 to 6 each map to one key or action, and any other value
 * falls to the default case. Integer settings held in seconds are scaled to milliseconds, flags
 * become Boolean or FeatureFlags, and type 1 returns whatever fetch gives for the continuation.
 * Any throwable, including checked ones from JSON parsing, is rethrown unwrapped.
 */
package app.config;

import com.squareup.moshi.Moshi;

import com.gardato.android.data.features.firebase.models.MaintenanceDataModel;

import kotlin.coroutines.Continuation;

import maintenance.FeatureFlags;
import maintenance.MaintenanceDomainModel;

import remote.ConfigSource;


public final class ConfigLoader extends SettingTask {
    public final int type;
    public final ConfigSource source;

    public ConfigLoader(ConfigSource configSource, int i2) {
        this.type = i2;
        this.source = configSource;
    }

    @Override
    public final Object load(Continuation continuation) {
        try {
            switch (this.type) {
                case 0:
                    return new Integer(((ConfigSource) this.source).remoteSettings.getInt("already_got_parcel_button_showtime"));
                case 1:
                    return ((ConfigSource) this.source).remoteSettings.fetch(continuation);
                case 2:
                    // Seconds become milliseconds as a long: a stored 30 gives 30000, and
                    // multiplying by 1000L keeps the product out of int overflow.
                    return new Long(((ConfigSource) this.source).remoteSettings.getInt("ble_open_close_cooldown") * 1000L);
                case 3:
                    return ((ConfigSource) this.source).remoteSettings.getBoolean("detail_ble_enabled") ? FeatureFlags.ENABLED : FeatureFlags.DISABLED;
                case 4: {
                    ConfigSource configSource = (ConfigSource) this.source;
                    String json = configSource.remoteSettings.getString("maintenance");
                    Moshi jsonParser = configSource.jsonParser;
                    MaintenanceDataModel model = (MaintenanceDataModel) jsonParser.adapter(MaintenanceDataModel.class, Re.c_2.a, null).fromJson(json);
                    // A null parse result, for example from a JSON null, falls back to an inactive
                    // status with no ending date, so this case never returns null.
                    MaintenanceDomainModel status = model != null ? new MaintenanceDomainModel(model.getActive(), model.getEstimatedEndingDate()) : null;
                    return status == null ? new MaintenanceDomainModel(false, null) : status;
                }
                case 5:
                    return new Long(((ConfigSource) this.source).remoteSettings.getInt("waiting_lock_timeout") * 1000L);
                case 6:
                    return Boolean.valueOf(((ConfigSource) this.source).remoteSettings.getBoolean("collection_rejectable"));
                // Type 7 and every other value outside 0 to 6 reach this branch.
                default:
                    return Boolean.valueOf(((ConfigSource) this.source).remoteSettings.getBoolean("detail_survey_keyboard_enabled"));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from fromJson) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
