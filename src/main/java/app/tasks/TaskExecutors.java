/*
 * Provides shared static executors, each built with argument 2; TaskCancellationToken posts
 * through primaryHelper.
 */
package app.tasks;

import app.exec.ThreadHelper;
import app.executors.CallbackExecutor;

public abstract class TaskExecutors {
    public static final CallbackExecutor primaryHelper = new CallbackExecutor(2);
    public static final ThreadHelper secondaryHelper = new ThreadHelper(2);
}
