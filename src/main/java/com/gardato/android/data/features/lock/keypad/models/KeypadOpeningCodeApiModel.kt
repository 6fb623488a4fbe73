package com.gardato.android.data.features.lock.keypad.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Código de apertura (Teclado)
 */
@JsonClass(generateAdapter = true)
data class KeypadOpeningCodeApiModel(

    @Json(name = "code")
    val code: String,

    )
