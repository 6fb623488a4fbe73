package app.map

/** A task that a screen starts once and whose work runs in sendCode. */
abstract class ConfigTask {
    abstract suspend fun sendCode()
}
