/*
 * Renders a tagged, rounded card that lists one clickable item per country, each followed by a
 * divider. The highlight comes from selectedCountry, matched by id. A click writes the country
 * into selectionState and then calls onCountrySelected.
 */
package app.ui.pager

import S.h1_2
import app.ui.components.dividerLine
import app.ui.components.themedCard
import app.ui.screens.PerimeterItem
import app.compat2.ComposableScreens
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.lambdas2.CountryItem
import app.theme.ThemeColors
import app.theme.appDimensions

@Composable
fun PerimeterSelectorMenu(
    countries: List<CountryItem>,
    selectedCountry: CountryItem?,
    selectionState: MutableState<CountryItem?>,
    onCountrySelected: (CountryItem) -> Unit,
) {
    // The state is updated before the callback runs, so a callback that reads selectionState sees
    // the new country.
    fun emitSelectedCountry(country: CountryItem) {
        selectionState.value = country
        onCountrySelected(country)
    }

    themedCard(
        modifier = Modifier.testTag("PerimeterSelectorMenuTestTag"),
        shape = RoundedCornerShape(appDimensions().cornerRadius),
        color = h1_2.b().a(),
    ) {
        // Sizes the list to 45 percent of the incoming maximum height.
        Column(
            modifier = Modifier.fillMaxHeight(0.45f),
            verticalArrangement = Arrangement.Top,
        ) {
            countries.forEach { country ->
                PerimeterItem(
                    text = ComposableScreens.countryName(country),
                    selected = selectedCountry?.id == country.id,
                    onClick = { emitSelectedCountry(country) },
                )
                // A divider follows every item, including the last.
                dividerLine(
                    modifier = Modifier,
                    color = ThemeColors.tertiaryColor
                )
            }
        }
    }
}
