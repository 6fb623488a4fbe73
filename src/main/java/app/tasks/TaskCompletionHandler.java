/*
 * handleComplete receives the finished task; onCancel detaches the handler.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskCompletionHandler {
    void handleComplete(Task task);

    void onCancel();
}
