/*
 * Stateless singleton ViewModelContext; the private constructor leaves instance as the sole
 * object.
 */
package app.navigation.events;

public final class OnSearch extends ViewModelContext {
    public static final OnSearch instance = new OnSearch();

    private OnSearch() {
    }
}
