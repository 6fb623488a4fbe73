/*
 * Builds open helpers for database configurations, refusing any configuration that has no database
 * name.
 */
package app.translations

import android.content.Context
import app.db.DatabaseConfig
import app.db.OpenHelper
import app.db.OpenHelperFactory
import framework.FrameworkOpenHelper

class NoBackupOpenHelperFactory(
    val context: Context,
) : OpenHelperFactory {
    override fun create(configuration: DatabaseConfig): OpenHelper {
        val callback = configuration.callback
        val name = configuration.name
        // Null and empty names are rejected before any helper is built.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory.".toString()
            )
        }
        return FrameworkOpenHelper(context, name, callback, true, true)
    }
}
