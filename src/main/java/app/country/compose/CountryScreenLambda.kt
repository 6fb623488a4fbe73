/*
 * Holds every argument of one countryItem call and replays it each time Compose invokes it with a
 * composer. The incoming changed value is ignored. Instead, the stored flags are used with their
 * lowest bit forced on through updateChangedFlags.
 */
package app.country.compose

import com.gardato.auth.presentation.features.country.models.CountryUiModel

import N.r0_2
import N.s0_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import r0.p_2

import ui.countryItem

internal class CountryScreenLambda(
        private val country: CountryUiModel,
        private val title: String,
        private val onClick: () -> Unit,
        private val onSelect: (String) -> Unit,
        private val isEnabled: Boolean,
        private val isVisible: Boolean,
        private val modifier: Modifier,
        private val shape: s0_2,
        private val typography: r0_2,
        private val indication: p_2,
        private val changedFlags: Int,
        private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Setting bit 1 on the stored flags makes countryItem run its body and not skip on this call;
     * defaultFlags is passed through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        countryItem(country, title, onClick, onSelect, isEnabled, isVisible, modifier, shape, typography,
                indication, composer,
                updateChangedFlags(changedFlags.or(0x00000001)), defaultFlags
        )
    }

}
