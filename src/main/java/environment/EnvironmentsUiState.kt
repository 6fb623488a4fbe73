/*
 * Screen state holding the environment list; toString labels it EnvironmentsUIState.
 */
package environment

data class EnvironmentsUiState(val environments: List<EnvironmentUiModel>) {
    override fun toString(): String = "EnvironmentsUIState(environments=$environments)"
}
