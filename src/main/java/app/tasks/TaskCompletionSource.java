/*
 * Drives a PendingDynamicLinkTask from outside through result and exception setters. The token
 * constructor links a CancellationToken through a TokenCancelHandler.
 */
package app.tasks;

import app.cancel.TokenCancelHandler;
import app.helpers2.AppHelpers;

import com.google.android.gms.tasks.CancellationToken;

public final class TaskCompletionSource {
    public final PendingDynamicLinkTask source;

    public TaskCompletionSource() {
        this.source = new PendingDynamicLinkTask();
    }

    public final void setException(Exception exception) {
        this.source.setException(exception);
    }

    public final void setResult(Object obj) {
        this.source.setResult(obj);
    }

    /**
     * A null exception is rejected before any state changes. Only the first completion wins: the
     * first call returns true and stores its exception, and a later call returns false and leaves
     * the stored exception unchanged.
     */
    public final boolean trySetException(Exception exception) {
        boolean z;
        PendingDynamicLinkTask pendingDynamicLinkTask = this.source;
        AppHelpers.checkNotNullWithMessage(exception, "Exception must not be null");
        synchronized (pendingDynamicLinkTask.lock) {
            if (pendingDynamicLinkTask.complete) {
                z = false;
            } else {
                pendingDynamicLinkTask.complete = true;
                pendingDynamicLinkTask.exception = exception;
                z = true;
            }
        }
        if (z) {
            // Listeners are flushed outside the lock, so they run without holding it.
            pendingDynamicLinkTask.listenerQueue.flush(pendingDynamicLinkTask);
        }
        return z;
    }

    public final void trySetResult(Object obj) {
        this.source.trySetResult(obj);
    }

    public TaskCompletionSource(CancellationToken cancellationToken) {
        this.source = new PendingDynamicLinkTask();
        cancellationToken.a(new TokenCancelHandler(this));
    }
}
