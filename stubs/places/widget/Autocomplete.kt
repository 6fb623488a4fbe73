// Stands in for the Places SDK's autocomplete (com.google.android.libraries.places), which no
// served package provides: the intent that opens the place search (AutocompleteActivity) and the
// place that it hands back.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    internal const val EXTRA_FIELDS = "places.fields"
    internal const val EXTRA_COUNTRY = "places.country"
    internal const val EXTRA_PLACE = "places.place"

    /** The place picked in the search that [intent], its result, comes from. */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place =
        checkNotNull(intent.getParcelableExtra(EXTRA_PLACE, Place::class.java)) { "The result holds no place" }

    class IntentBuilder(@Suppress("UNUSED_PARAMETER") mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var country: String? = null

        /** Only places in the country with this ISO code are offered; null offers all. */
        fun setCountry(country: String?): IntentBuilder = apply { this.country = country }

        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra(EXTRA_FIELDS, fields.map { it.name }.toTypedArray())
            .putExtra(EXTRA_COUNTRY, country)
    }
}
