/*
 * A selection state that wraps the chosen country, which toString renders as
 * Selected(country=...).
 */
package app.country

import com.gardato.auth.presentation.features.country.models.CountryUiModel

data class SelectedCountryState(val country: CountryUiModel) : SelectionState() {
    override fun toString(): String = "Selected(country=$country)"
}
