/*
 * Stateless singleton ViewModelContext; the private constructor leaves instance as the sole
 * object.
 */
package app.navigation.events;

public final class OnSignIn extends ViewModelContext {
    public static final OnSignIn instance = new OnSignIn();

    private OnSignIn() {
    }
}
