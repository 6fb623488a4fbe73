/*
 * Converts between a JSON object and TokensApiModel with Moshi. fromJson walks the object's names
 * once, matches each against the options table by index, and keeps each field in a nullable local
 * until the object closes. Only then does it check that all five were present and build the model.
 * toJson writes the five keys in a fixed order through the same shared string and int adapters.
 * The order of the options table must match the when branches in fromJson.
 */
package com.gardato.auth.data.login.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TokensApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokensApiModel>() {
    /**
     * selectName returns the position in this list, so 0 is access_token and 4 is token_type;
     * reordering the list silently swaps fields in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token",
        "expires_in",
        "refresh_token",
        "scope",
        "token_type"
    )

    /**
     * One String adapter serves all four string fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    /**
     * Looked up for the primitive int type, matching the non-null Int property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "expiresIn")

    @Suppress("ComplexMethod")
    override fun fromJson(reader: JsonReader): TokensApiModel {
        // Null here means the key has not been seen yet; a key that appears twice simply
        // overwrites the earlier value.
        var accessToken: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        var scope: String? = null
        var tokenType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in the options table come back as -1.
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = stringAdapter.fromJson(reader)
                    if (accessToken == null) {
                        // An explicit JSON null for a present key fails here at once, separately
                        // from a missing key, which is only caught after the loop.
                        throw Util.unexpectedNull("accessToken", "access_token", reader)
                    }
                }
                1 -> {
                    expiresIn = intAdapter.fromJson(reader)
                    if (expiresIn == null) {
                        throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                    }
                }
                2 -> {
                    refreshToken = stringAdapter.fromJson(reader)
                    if (refreshToken == null) {
                        throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                    }
                }
                3 -> {
                    scope = stringAdapter.fromJson(reader)
                    if (scope == null) {
                        throw Util.unexpectedNull("scope", "scope", reader)
                    }
                }
                4 -> {
                    tokenType = stringAdapter.fromJson(reader)
                    if (tokenType == null) {
                        throw Util.unexpectedNull("tokenType", "token_type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next name, so unknown keys are ignored instead of failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks run only after endObject in field order, so {"access_token":"a"}
        // parses to the end and then fails on expires_in, the first absent field.
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "access_token", reader)
        }
        if (expiresIn == null) {
            throw Util.missingProperty("expiresIn", "expires_in", reader)
        }
        if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refresh_token", reader)
        }
        if (scope == null) {
            throw Util.missingProperty("scope", "scope", reader)
        }
        if (tokenType == null) {
            throw Util.missingProperty("tokenType", "token_type", reader)
        }
        return TokensApiModel(
            accessToken = accessToken,
            expiresIn = expiresIn,
            refreshToken = refreshToken,
            scope = scope,
            tokenType = tokenType,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokensApiModel?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the same names as the options table, so output read back by fromJson yields an
        // equal model.
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value_.expiresIn)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.endObject()
    }

    /**
     * The capacity 36 is the exact length of GeneratedJsonAdapter(TokensApiModel): 21 for the
     * prefix, 14 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TokensApiModel").append(')')
    }
}
