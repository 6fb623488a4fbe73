/*
 * Completes its token's task with a null result, which triggers the registered cancel callbacks.
 */
package app.tasks;

public final class TaskCompletionHolder {
    public final TaskCancellationToken token = new TaskCancellationToken();

    public final void completeEmpty() {
        this.token.source.trySetResult(null);
    }
}
