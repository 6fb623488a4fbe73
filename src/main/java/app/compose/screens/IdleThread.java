/*
 * Runs at niceness 19, the lowest Android thread priority, and waits on its own monitor until
 * interrupted.
 */
package app.compose.screens;

import android.os.Process;

public final class IdleThread extends Thread {
    public IdleThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // Because of the loop, a notify on this monitor only resumes waiting; just an
                // interrupt ends run.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
