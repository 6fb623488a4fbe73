// R8's name for the transform DataStore's migration initializer runs: it applies each migration
// that asks to run, in order, and queues that migration's clean-up.
package O1

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun f_2(
    migrations: List<*>,
    cleanUps: MutableList<suspend () -> Unit>,
    completion: Continuation<*>?,
): suspend (Any?) -> Any? = { startingData ->
    (migrations as List<DataMigration<Any?>>).fold(startingData) { data, migration ->
        if (migration.shouldMigrate(data)) {
            cleanUps.add { migration.cleanUp() }
            migration.migrate(data)
        } else {
            data
        }
    }
}
