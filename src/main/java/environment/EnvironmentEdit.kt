/*
 * Event carrying an environment to edit; toString prints it as Edit.
 */
package environment

data class EnvironmentEdit(val environment: EnvironmentUiModel) : EnvironmentEvent() {
    override fun toString(): String = "Edit(environment=$environment)"
}
