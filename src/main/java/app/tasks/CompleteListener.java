/*
 * Receives the finished task whatever its outcome, dispatched by ListenerWrapper kind 2.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface CompleteListener {
    void onComplete(Task task);
}
