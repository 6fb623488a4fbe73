/*
 * Works as a cancellation token backed by its own pending task. Registering wraps the callback in
 * a SuccessAdapter on the primary helper executor, so it runs once source gets a result. The
 * method returns this for chaining.
 */
package app.tasks;

import app.executors.CallbackExecutor;

import com.google.android.gms.tasks.CancellationToken;

public final class TaskCancellationToken extends CancellationToken {
    public final PendingDynamicLinkTask source = new PendingDynamicLinkTask();

    @Override
    public final TaskCancellationToken a(CancelCallback callback) {
        SuccessAdapter adapter = new SuccessAdapter(callback);
        CallbackExecutor helper = TaskExecutors.primaryHelper;
        this.source.e(helper, adapter);
        return this;
    }
}
