/*
 * Mutable box for one Cursor; the field stays null until a caller assigns it.
 */
package app.compose.screens;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}
