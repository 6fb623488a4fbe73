package com.gardato.android.data.features.lock.keypad.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Respuesta de apertura (Keypad)
 */
@JsonClass(generateAdapter = true)
data class KeypadOpeningApiModel(

    @Json(name = "opening_token")
    val openingToken: String,

    )
