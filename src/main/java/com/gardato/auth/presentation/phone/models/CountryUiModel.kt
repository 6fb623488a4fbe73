/*
 * Describes a selectable country and finds its flag drawable by building a resource name from the
 * country code.
 */
package com.gardato.auth.presentation.phone.models

import android.content.Context
import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryUiModel(
    val name: String,
    val code: String,
    val prefix: String
) : Parcelable {
    /**
     * For example, code "DE" looks up ic_auth_flag_de. Lower-casing with Locale.ENGLISH keeps the
     * name independent of the device locale, and the result is 0 when no drawable has that name.
     */
    fun getFlagDrawableId(context: Context): Int {
        return context.resources.getIdentifier(
            "ic_auth_flag_${code.lowercase(Locale.ENGLISH)}",
            "drawable", context.packageName
        )
    }
}
