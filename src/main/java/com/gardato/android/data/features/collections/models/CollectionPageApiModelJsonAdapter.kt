/*
 * Converts a collection page to and from JSON with Moshi, where the page's only property,
 * collections, travels under the JSON name "results". fromJson walks the object, keeps the last
 * "results" value it meets and skips every other name. toJson writes that one name back and
 * rejects a null page.
 */
package com.gardato.android.data.features.collections.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import sa.o_2

class CollectionPageApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionPageApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * Typed as nullable, so a JSON null under "results" is accepted; when "results" never appears,
   * collections keeps the null it starts with.
   */
  private val nullableListOfCollectionApiModelAdapter:
      JsonAdapter<List<CollectionApiModel>?> = moshi.adapter<List<CollectionApiModel>?>(
      o_2.m0(List::class.java, CollectionApiModel::class.java),
      emptySet(),
      "collections"
  )

  override fun fromJson(reader: JsonReader): CollectionPageApiModel {
    var collections: List<CollectionApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> collections = nullableListOfCollectionApiModelAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return CollectionPageApiModel(
        collections = collections,
    )
  }

  override fun toJson(writer: JsonWriter, value_: CollectionPageApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableListOfCollectionApiModelAdapter.toJson(writer, value_.collections)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CollectionPageApiModel)"
}
