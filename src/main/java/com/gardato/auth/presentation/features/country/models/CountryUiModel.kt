package com.gardato.auth.presentation.features.country.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Modelo de datos para representar un país en la UI.
 *
 * @property name Nombre del país
 * @property code Código del país, usado para localizar el drawable de su bandera
 * @property prefix Prefijo telefónico del país
 */
@Parcelize
data class CountryUiModel(
    val name: String,
    val code: String,
    val prefix: String,
) : Parcelable {

    /**
     * Obtiene el id del drawable "ic_auth_flag_<código>" de la bandera, o 0 si no existe.
     */
    fun getFlagResourceId(context: Context): Int {
        // Locale.ENGLISH keeps the resource name independent of the device locale. "IT" always
        // gives "ic_auth_flag_it", even where the default locale would lowercase "I" differently.
        val nameCountry = code.lowercase(Locale.ENGLISH)
        // getIdentifier returns 0 when no such drawable exists, so callers must check the result
        // before using it.
        return context.resources.getIdentifier(
            "ic_auth_flag_$nameCountry",
            "drawable",
            context.packageName,
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
        parcel.writeString(prefix)
    }

    override fun describeContents(): Int = 0

    companion object {
        /** Reads the fields in the order writeToParcel writes them. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryUiModel> {
            override fun createFromParcel(parcel: Parcel): CountryUiModel = CountryUiModel(
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
                checkNotNull(parcel.readString()),
            )

            override fun newArray(size: Int): Array<CountryUiModel?> = arrayOfNulls(size)
        }
    }
}
