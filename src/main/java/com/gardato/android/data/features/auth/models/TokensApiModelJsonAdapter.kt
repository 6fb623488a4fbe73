/*
 * Converts TokensApiModel to and from a JSON object with five fixed keys. Reading accepts the keys
 * in any order and skips unknown ones. Writing always emits all five, in one fixed order. The four
 * string fields share one string adapter, and expires_in uses a primitive int adapter.
 */
package com.gardato.android.data.features.auth.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokensApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TokensApiModel>() {
    /**
     * The position of each name sets the index matched in fromJson, e.g. "scope" is 3, so
     * reordering here requires matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token", "expires_in", "refresh_token",
        "scope", "token_type",
    )

    /**
     * Shared by all four string fields, even though it is labelled with accessToken.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "accessToken",
    )

    /**
     * Uses the primitive int class, so expires_in must be a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.javaPrimitiveType!!, emptySet(), "expiresIn",
    )

    override fun fromJson(reader: JsonReader): TokensApiModel {
        reader.beginObject()
        var accessToken: String? = null
        var expiresIn: Int? = null
        var refreshToken: String? = null
        var scope: String? = null
        var tokenType: String? = null
        // Reads keys until the object ends; a duplicate key overwrites the earlier value, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for any field throws, and the error names both the
                    // property and its JSON key.
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "access_token", reader,
                    )
                }

                1 -> {
                    expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expiresIn", "expires_in",
                        reader,
                    )
                }

                2 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken", "refresh_token",
                        reader,
                    )
                }

                3 -> {
                    scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scope", "scope",
                        reader,
                    )
                }

                4 -> {
                    tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tokenType", "token_type",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in source order, so the first absent field in this list is
        // the one reported. For example, JSON holding only access_token and expires_in fails on
        // refreshToken.
        return TokensApiModel(
            accessToken = accessToken
                ?: throw Util.missingProperty("accessToken", "access_token", reader),
            expiresIn = expiresIn
                ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            refreshToken = refreshToken
                ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
            scope = scope
                ?: throw Util.missingProperty("scope", "scope", reader),
            tokenType = tokenType
                ?: throw Util.missingProperty("tokenType", "token_type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TokensApiModel?) {
        // A null value is rejected; nullable output needs nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the fixed order access_token, expires_in, refresh_token, scope,
        // token_type.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("expires_in")
        intAdapter.toJson(writer, value.expiresIn)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.name("token_type")
        stringAdapter.toJson(writer, value.tokenType)
        writer.endObject()
    }

    /**
     * The fixed label returned for the adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TokensApiModel)"
}
