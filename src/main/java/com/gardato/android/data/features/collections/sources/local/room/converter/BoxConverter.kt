/*
 * Lets Room keep a BoxDataModel in one text column as JSON, written by toString and parsed back by
 * toBox through Moshi's reflective Kotlin adapter; null maps to null both ways.
 */
package com.gardato.android.data.features.collections.sources.local.room.converter

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.room.TypeConverter
import com.gardato.android.data.features.lockers.models.BoxDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class BoxConverter {
    @TypeConverter
    fun toBox(dateString: String?): BoxDataModel? {
        return dateString?.let {
            // A new Moshi and adapter are built on every call, so nothing is kept between
            // conversions.
            val moshi = Moshi.Builder()
                .add(
                    KotlinJsonAdapterFactory())
                .build()
            val adapter: JsonAdapter<BoxDataModel> = moshi.adapter(BoxDataModel::class.java)
            // Malformed text makes fromJson throw rather than return null.
            adapter.fromJson(dateString)
        }
    }

    @TypeConverter
    fun toString(box: BoxDataModel?): String? {
        return box?.let {
            val moshi = Moshi.Builder()
                .add(
                    KotlinJsonAdapterFactory())
                .build()
            val adapter: JsonAdapter<BoxDataModel> = moshi.adapter(BoxDataModel::class.java)
            adapter.toJson(box)
        }
    }
}
