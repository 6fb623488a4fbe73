/*
 * Stateless singleton ViewModelContext; the private constructor leaves instance as the sole
 * object.
 */
package app.navigation.events;

public final class OnRefresh extends ViewModelContext {
    public static final OnRefresh instance = new OnRefresh();

    private OnRefresh() {
    }
}
