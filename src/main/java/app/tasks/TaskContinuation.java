/*
 * Maps a finished task to a value and may throw ApiException or IOException.
 */
package app.tasks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface TaskContinuation {
    Object then(Task task) throws ApiException, IOException;
}
