package environment

/**
 * What the environments screen is told or asked: the chosen environment ([EnvironmentChange]), the
 * one to edit ([EnvironmentEdit]), or [Refresh] once the app's calls go to a new environment.
 */
sealed class EnvironmentEvent {
    /** The current environment has changed: the app starts again from its splash. */
    object Refresh : EnvironmentEvent() {
        override fun toString(): String = "Refresh"
    }
}
