/*
 * Single-method factory: given a Context, a name and a ServiceChecker, connect returns an n_2.
 */
package app.compose.screens;

import android.content.Context;

import fc.n_2;

public interface ClientFactory {
    n_2 connect(Context context, String name, ServiceChecker sourceChecker);
}
