package app.config

/** One remote setting, read anew on each load (see ConfigLoader for which setting each type reads). */
abstract class SettingTask {
    abstract suspend fun load(): Any
}
