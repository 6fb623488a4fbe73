/*
 * Holds a company's name, read from and written to the JSON key "name".
 */
package com.gardato.auth.data.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyApiEntity(
    @Json(name = "name")
    val name: String,
)
