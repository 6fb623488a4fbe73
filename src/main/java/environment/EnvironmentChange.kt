/*
 * Event carrying the environment to switch to; toString prints it as Change.
 */
package environment

data class EnvironmentChange(val environment: EnvironmentUiModel) : EnvironmentEvent() {
    override fun toString(): String = "Change(environment=$environment)"
}
