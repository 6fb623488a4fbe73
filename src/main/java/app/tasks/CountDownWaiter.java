/*
 * Acts as a one-shot latch released by whichever of success, failure or cancellation arrives
 * first. Later callbacks find the count already at zero and change nothing.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class CountDownWaiter implements SuccessListener, FailureListener, CancelListener {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void onFailure(Exception exc) {
        this.latch.countDown();
    }

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }
}
