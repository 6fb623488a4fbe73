/*
 * Builds a performance-monitoring component from seven lazily supplied dependencies. Each field
 * holds a provider rather than a value, and get() asks each provider for its value only at call
 * time. A new b_2 is built on every call, so a caller that needs one shared instance must keep it.
 */
package firebase.perf;

import Cc.g_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import firebase.perf.b_2;

public final class PerfComponentsProvider implements cf.c_2 {
    public final hf.a_2 configResolver;
    public final hf.a_2 executor;
    public final hf.a_2 gaugeCollector;
    public final hf.a_2 memoryMetric;
    public final hf.a_2 remoteConfigManager;
    public final hf.a_2 sessionManager;
    public final hf.a_2 traceMetricCollector;

    public PerfComponentsProvider(hf.a_2 executor, hf.a_2 configResolver, hf.a_2 gaugeCollector, hf.a_2 memoryMetric, hf.a_2 remoteConfigManager, hf.a_2 traceMetricCollector, hf.a_2 sessionManager) {
        this.executor = executor;
        this.configResolver = configResolver;
        this.gaugeCollector = gaugeCollector;
        this.memoryMetric = memoryMetric;
        this.remoteConfigManager = remoteConfigManager;
        this.traceMetricCollector = traceMetricCollector;
        this.sessionManager = sessionManager;
    }

    @Override
    public final Object get() {
        // The argument order must match b_2's constructor. configResolver and memoryMetric are
        // both cast to kd.c_2, so swapping them would still compile but would pass the wrong
        // dependency.
        return new b_2(
                (g_2) this.executor.get(),
                (kd.c_2) this.configResolver.get(),
                (ld.d_2) this.gaugeCollector.get(),
                (kd.c_2) this.memoryMetric.get(),
                (RemoteConfigManager) this.remoteConfigManager.get(),
                (td.a_2) this.traceMetricCollector.get(),
                (SessionManager) this.sessionManager.get()
        );
    }
}
