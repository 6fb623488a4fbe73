/*
 * Receives a task's result; SuccessAdapter, CountDownWaiter and TaskForwarder implement it.
 */
package app.tasks;

public interface SuccessListener {
    void onSuccess(Object obj);
}
