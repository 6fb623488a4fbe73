/*
 * Adapts a success callback to one of two targets. Kind 0 calls onCanceled on a CancelCallback.
 * Kind 1 resumes a Continuation with the result, which requires the ContinuationHolder to be a
 * Continuation.
 */
package app.tasks;

import app.coroutines.ContinuationHolder;

import kotlin.coroutines.Continuation;

public final class SuccessAdapter implements SuccessListener {
    public final int kind;
    public final Object target;

    public SuccessAdapter(CancelCallback cancelCallback) {
        this.kind = 0;
        this.target = cancelCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                ((CancelCallback) this.target).onCanceled();
                return;
            default:
                ((Continuation) this.target).resumeWith(obj);
                return;
        }
    }

    public SuccessAdapter(ContinuationHolder continuationHolder) {
        this.kind = 1;
        this.target = continuationHolder;
    }
}
