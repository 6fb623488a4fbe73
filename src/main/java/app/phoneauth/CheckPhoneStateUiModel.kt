/*
 * Read-only snapshot of the phone-check screen: selectable country items, the current one, the
 * entered phone, and the loading, verifying, error and enable flags.
 */
package app.phoneauth

import app.perimeter.CountryItem
import com.gardato.auth.presentation.features.country.models.CountryUiModel

public data class CheckPhoneStateUiModel(
		public val perimeters: List<CountryItem>,
		public val currentPerimeter: CountryItem?,
		public val country: CountryUiModel?,
		public val phone: String?,
		public val isLoading: Boolean,
		public val isVerifyingPhone: Boolean,
		public val showError: Boolean,
		public val enableCheckPhone: Boolean,
)
