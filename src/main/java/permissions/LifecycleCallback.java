/*
 * Holds a lifecycle owner and an observer and, when disposed, passes the observer to the owner's c
 * method.
 */
package permissions;

import runtime.Callback;

import androidx.lifecycle.B_2;
import androidx.lifecycle.u_2;

public final class LifecycleCallback implements Callback {
    public final int index;
    public final u_2 lifecycleOwner;
    public final B_2 observer;

    public LifecycleCallback(u_2 lifecycle, B_2 observer, int index) {
        this.index = index;
        this.lifecycleOwner = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        int index = this.index;
        B_2 observer = this.observer;
        u_2 lifecycle = this.lifecycleOwner;
        // Both the index 0 case and every other index make the same call, so the stored index has
        // no effect on what dispose does.
        switch (index) {
            case 0:
                lifecycle.c(observer);
                return;
            default:
                lifecycle.c(observer);
                return;
        }
    }
}
