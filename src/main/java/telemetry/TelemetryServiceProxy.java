/*
 * Wraps a telemetry-service binder, passing binder, descriptor and number unchanged to its base
 * class.
 */
package telemetry;

import android.os.IBinder;

import Ab.a_2;

public final class TelemetryServiceProxy extends a_2 {
    public TelemetryServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
