package app.auth.model

/**
 * A country the app can be used in. Remote config lists countries by constant name.
 */
enum class CountryItem(val dialCode: String, val language: String, val countryCode: String) {
    ES("+34", "es", "ES");

    companion object {
        /**
         * The country used when remote config lists none.
         */
        @JvmField
        val DEFAULT = ES
    }
}
