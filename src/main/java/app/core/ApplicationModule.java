/*
 * Provides one shared ApplicationModule instance that can be used wherever a StateModule is
 * expected.
 */
package app.core;

import app.state.saved.StateModule;

public final class ApplicationModule implements StateModule {

    public static final ApplicationModule INSTANCE = new ApplicationModule();
}
