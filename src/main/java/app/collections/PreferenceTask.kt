package app.collections

/** One stored preference of the user, read on demand (see PreferenceReader for which one each kind reads). */
abstract class PreferenceTask {
    abstract suspend fun readPreference(): Any
}
