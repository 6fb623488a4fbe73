/*
 * Client for sending telemetry data through an API registered as ClientTelemetry.API, whose
 * descriptor is built once in the static block. sendTelemetryData wraps the data in a call object
 * that declares one required feature and does not set c. It hands that call to the base method b
 * with code 2 and returns the result.
 */
package telemetry;

import Qb.s_2;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import ob.d_2;
import ob.e_2;
import ob.g_2;
import ob.h_2;

import pb.q_2;

public final class TelemetryClient extends h_2 {
    public static final e_2 telemetryApi;

    static {
        d_2 key = new d_2();
        jb.b_2 builder = new jb.b_2(4);
        telemetryApi = new e_2("ClientTelemetry.API", builder, key);
    }

    public TelemetryClient(Context context, e_2 api, ob.b_2 options, g_2 settings) {
        super(context, api, options, settings);
    }

    public final s_2 sendTelemetryData(TelemetryData telemetryData) {
        q_2 callBuilder = new q_2();
        callBuilder.e = new Feature[]{Cb.b_2.a};
        callBuilder.c = false;
        callBuilder.d = new r4.a_2(telemetryData, 4);
        return b(2, callBuilder.a());
    }
}
