/*
 * Receives a failed task's exception; TaskForwarder passes it to setException.
 */
package app.tasks;

public interface FailureListener {
    void onFailure(Exception exc);
}
