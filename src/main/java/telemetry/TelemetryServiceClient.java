/*
 * Sets up a binder service connection for client telemetry. It passes 270, the settings and the
 * callbacks to its base class and keeps the telemetry options. The base class reads the overrides
 * to learn the interface descriptor, start action and supported features, a fixed number from j,
 * and the extras to send on connect. o turns the returned binder into a proxy.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import pb.n_2;

import qb.g_2;
import qb.h_2;
import qb.o_2;

public final class TelemetryServiceClient extends h_2 {
    public final o_2 options;

    public TelemetryServiceClient(Context context, Looper looper, g_2 settings, o_2 telemetryOptions, pb.g_2 callbacks, n_2 listener) {
        super(context, looper, 270, settings, callbacks, listener);
        this.options = telemetryOptions;
    }

    @Override // qb.h_2
    public final int j() {
        return 203400000;
    }

    @Override // qb.h_2
    public final IInterface o(IBinder iBinder) {
        TelemetryServiceProxy telemetryServiceProxy;
        // A null binder yields null. Otherwise a local implementation found under the descriptor
        // is reused, and a remote binder is wrapped in a new proxy with the same descriptor.
        if (iBinder == null) {
            telemetryServiceProxy = null;
        } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (localInterface instanceof TelemetryServiceProxy) {
                telemetryServiceProxy = (TelemetryServiceProxy) localInterface;
            } else {
                telemetryServiceProxy = new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
            }
        }
        return telemetryServiceProxy;
    }

    @Override // qb.h_2
    public final Feature[] q() {
        return Cb.b_2.b;
    }

    @Override // qb.h_2
    public final Bundle r() {
        o_2 telemetryOptions = this.options;
        // Throws NullPointerException before the bundle is built if the options are null.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();
        String str = telemetryOptions.F;
        // api is added only when the options carry one; otherwise the bundle stays empty.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override // qb.h_2
    public final String u() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // qb.h_2
    public final String v() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // qb.h_2
    public final boolean w() {
        return true;
    }
}
