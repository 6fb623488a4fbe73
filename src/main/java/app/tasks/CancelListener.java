/*
 * Receives task cancellation; ListenerWrapper kind 1 posts it when canceled is set.
 */
package app.tasks;

public interface CancelListener {
    void onCanceled();
}
