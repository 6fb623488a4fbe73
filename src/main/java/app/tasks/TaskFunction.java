/*
 * Maps a value to a new Task, for chaining asynchronous steps.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskFunction {
    Task then(Object obj);
}
