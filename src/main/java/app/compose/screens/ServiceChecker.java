/*
 * Queries a named service's check result, with a first-run flag, and its version.
 */
package app.compose.screens;

import android.content.Context;

public interface ServiceChecker {
    int checkService(String name, boolean firstRun, Context context);

    int getServiceVersion(Context context, String name);
}
