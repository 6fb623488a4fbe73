/*
 * Moshi-generated JSON shape of a lead, where name, email and phone must each be present, non-null
 * strings.
 */
package com.gardato.android.data.features.leads.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeadApiModel(
    @Json(name = "name") val name: String,
    @Json(name = "email") val email: String,
    @Json(name = "phone") val phone: String
)
