/*
 * Clears the callback field of its DismissHandler when it is disposed.
 */
package permissions;

import runtime.Callback;

public final class ResetCallback implements Callback {
    public final int index;
    public final DismissHandler owner;

    public ResetCallback(DismissHandler dismissHandler, int index) {
        this.index = index;
        this.owner = dismissHandler;
    }

    @Override
    public final void dispose() {
        int index = this.index;
        DismissHandler dismissHandler = this.owner;
        // Index 0 and every other index take the same path, so dispose always sets the owner's
        // callback to null, whatever the index.
        switch (index) {
            case 0:
                dismissHandler.callback = null;
                return;
            default:
                dismissHandler.callback = null;
                return;
        }
    }
}
