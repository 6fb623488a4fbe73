// Reads the work spec of a WorkRequest.Builder, which WorkManager's Kotlin code keeps internal to
// its module; from Java it is the builder's public getter.
package H2;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

public final class WorkSpecAccess {
    private WorkSpecAccess() {
    }

    public static WorkSpec workSpec(WorkRequest.Builder<?, ?> builder) {
        return builder.getWorkSpec$work_runtime_release();
    }
}
