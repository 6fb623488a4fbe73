// R8's name for androidx.work.Data.Builder: b(value, key) puts a value and a() builds the data.
package c2

import androidx.work.Data

class e_2 {
    private val builder = Data.Builder()

    fun b(value: Any?, key: String): e_2 {
        builder.putAll(mapOf(key to value))
        return this
    }

    fun a(): Data = builder.build()
}
