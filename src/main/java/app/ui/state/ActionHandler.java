/*
 * Screen state whose handler is the given CountryRepository, stored as its ActionSource.
 */
package app.ui.state;

import app.auth.token.CountryRepository;
import app.compat2.ComposableScreens;

public final class ActionHandler extends ComposableScreens {
    public final ActionSource handler;

    public ActionHandler(CountryRepository countryRepository) {
        this.handler = countryRepository;
    }
}
