/*
 * Binds one listener to an executor and, on task completion, checks the task's state against the
 * kind before posting a DispatchTask or DispatchRunnable to that executor. For the listener kinds,
 * onCancel clears the listener under the lock. A completion seen afterwards finds null and posts
 * nothing. The null check is held under the lock, but the post happens after the lock is released.
 * Kind 0 keeps a continuation and a target task instead, and rejects onCancel.
 */
package app.tasks;

import app.exec.DispatchRunnable;
import app.jobs.DispatchTask;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

// kind: 0 continuation, 1 cancel, 2 complete, 3 failure, 4 success listener.
public final class ListenerWrapper implements TaskCompletionHandler {
    public final int kind;
    public Object listener;
    /**
     * For kind 0 this holds the TaskContinuation, and the lock is never synchronized on in that
     * kind.
     */
    public final Object lock;
    public final Executor executor;

    public ListenerWrapper(Executor executor, SuccessListener successListener) {
        this.kind = 4;
        this.lock = new Object();
        this.executor = executor;
        this.listener = successListener;
    }

    @Override
    public final void handleComplete(Task task) {
        switch (this.kind) {
            case 0:
                Executor executor = this.executor;
                // Kind 0 posts for every outcome and does no null check, because its listener slot
                // holds the target task.
                executor.execute(new DispatchTask(13, this, task));
                return;
            case 1:
                dispatchCancelOnSuccess(task);
                return;
            case 2:
                dispatchComplete(task);
                return;
            case 3:
                dispatchFailure(task);
                return;
            default:
                // The success kind posts only when task.k() is true; any other outcome is dropped.
                if (task.k()) {
                    synchronized (this.lock) {
                        if (((SuccessListener) this.listener) == null) {
                            return;
                        }
                    }
                    this.executor.execute(new DispatchTask(17, this, task));
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                synchronized (this.lock) {
                    this.listener = null;
                }
                return;
            case 2:
                synchronized (this.lock) {
                    this.listener = null;
                }
                return;
            case 3:
                synchronized (this.lock) {
                    this.listener = null;
                }
                return;
            default:
                synchronized (this.lock) {
                    this.listener = null;
                }
                return;
        }
    }

    private final void dispatchCancelOnSuccess(Task task) {
        // Posts only when the canceled flag is set; a Task that is not a PendingDynamicLinkTask
        // throws ClassCastException here.
        if (((PendingDynamicLinkTask) task).canceled) {
            synchronized (this.lock) {
                if (((CancelListener) this.listener) == null) {
                    return;
                }
            }
            this.executor.execute(new DispatchRunnable(this, 21));
        }
    }

    /**
     * Complete listeners are posted whatever the outcome, as long as they have not been cleared.
     */
    private final void dispatchComplete(Task task) {
        synchronized (this.lock) {
            if (((CompleteListener) this.listener) == null) {
                return;
            }
        }
        this.executor.execute(new DispatchTask(15, this, task));
    }

    private final void dispatchFailure(Task task) {
        // Posts only when k() is false and the task is not canceled, so the success and cancel
        // paths never reach failure listeners.
        if (!task.k() && !((PendingDynamicLinkTask) task).canceled) {
            synchronized (this.lock) {
                if (((FailureListener) this.listener) == null) {
                    return;
                }
            }
            this.executor.execute(new DispatchTask(16, this, task));
        }
    }

    public ListenerWrapper(Executor executor, CompleteListener completeListener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = completeListener;
    }

    public ListenerWrapper(Executor executor, FailureListener failureListener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.listener = failureListener;
    }

    public ListenerWrapper(Executor executor, CancelListener cancelListener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = cancelListener;
    }

    public ListenerWrapper(Executor executor, TaskContinuation continuation, PendingDynamicLinkTask pendingDynamicLinkTask) {
        this.kind = 0;
        this.executor = executor;
        this.lock = continuation;
        this.listener = pendingDynamicLinkTask;
    }
}
