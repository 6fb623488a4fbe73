/*
 * Extends ComposableScreens and keeps one UpdatePriorityResolver, held through its StateSource
 * type.
 */
package app.state;

import app.compat2.ComposableScreens;
import app.updates.priority.UpdatePriorityResolver;

public final class StateHolder extends ComposableScreens {
    public final StateSource state;

    public StateHolder(UpdatePriorityResolver state) {
        this.state = state;
    }
}
