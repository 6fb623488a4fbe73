/*
 * Callback for cancellation; SuccessAdapter invokes it when its token's task succeeds.
 */
package app.tasks;

public interface CancelCallback {
    void onCanceled();
}
