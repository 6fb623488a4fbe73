package app.json

import app.serialization.JsonSettings
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type

/**
 * Maps JSON to values and back, with the adapters the settings describe.
 */
class JsonMapper(settings: JsonSettings) {
    private val moshi = settings.build()

    fun adapter(type: Type): JsonAdapter<Any> = moshi.adapter(type)
}
