/*
 * Reads and writes VersionPriority as a JSON object with two integer fields. fromJson matches each
 * name against a prebuilt Options table, keeps known values, skips unknown ones, and builds the
 * result only after the object closes. toJson writes both fields in a fixed order.
 */
package com.gardato.common.android.data.features.inAppUpdates.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.collections.emptySet

internal class VersionPriorityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VersionPriority>() {
  /**
   * selectName returns 0 for versionCode and 1 for priority, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("versionCode", "priority")

  /**
   * A single Int adapter serves both fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "versionCode")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VersionPriority").append(')') }

  override fun fromJson(reader: JsonReader): VersionPriority {
    var versionCode: Int? = null
    var priority: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for either field throws at once. If a name appears twice, the last value
        // wins.
        0 -> versionCode = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
            "versionCode", reader)
        1 -> priority = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object throws a missing-property error, so both fields are required.
    return VersionPriority(
        versionCode = versionCode ?: throw Util.missingProperty("versionCode", "versionCode",
            reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VersionPriority?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("versionCode")
    this.intAdapter.toJson(writer, value_.versionCode)
    writer.name("priority")
    this.intAdapter.toJson(writer, value_.priority)
    writer.endObject()
  }
}
