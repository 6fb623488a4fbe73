/*
 * Converts CompanyApiEntity to and from a JSON object with Moshi. fromJson walks the object's
 * keys, matches them against a one-entry option list, reads "name" through the String adapter and
 * skips every other key. toJson writes that single field back. The name is required on reading and
 * may not be null.
 */
package com.gardato.auth.data.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompanyApiEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyApiEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): CompanyApiEntity {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-name check runs only after the whole object is consumed, so {"title":"x"} fails
    // here rather than inside the loop.
    return CompanyApiEntity(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompanyApiEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(CompanyApiEntity)") }
}
