/*
 * Forwards one task's outcome into another PendingDynamicLinkTask. A success becomes setResult, a
 * failure becomes setException and a cancellation becomes setCanceled, and every kind behaves the
 * same in these callbacks. Kind only changes which DispatchTask handleComplete posts on the
 * executor, 14 for kind 0 and 18 otherwise. The DispatchTask receives this instance, so value
 * stays available to it. onCancel throws for every kind, so a forwarder cannot be detached.
 */
package app.tasks;

import app.jobs.DispatchTask;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskForwarder implements SuccessListener, FailureListener, CancelListener, TaskCompletionHandler {
    public final int kind;
    public final Executor executor;
    public final Object value;
    public final PendingDynamicLinkTask source;

    public TaskForwarder(Executor executor, Object obj, PendingDynamicLinkTask pendingDynamicLinkTask, int i) {
        this.kind = i;
        this.executor = executor;
        this.value = obj;
        this.source = pendingDynamicLinkTask;
    }

    @Override
    public final void handleComplete(Task task) {
        int i = this.kind;
        Executor executor = this.executor;
        switch (i) {
            case 0:
                executor.execute(new DispatchTask(14, this, task));
                return;
            default:
                executor.execute(new DispatchTask(18, this, task));
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                this.source.setException(exception);
                return;
            default:
                this.source.setException(exception);
                return;
        }
    }

    @Override
    public final void onCanceled() {
        switch (this.kind) {
            case 0:
                this.source.setCanceled();
                return;
            default:
                this.source.setCanceled();
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                this.source.setResult(result);
                return;
            default:
                this.source.setResult(result);
                return;
        }
    }
}
