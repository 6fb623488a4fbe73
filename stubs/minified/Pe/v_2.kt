// R8's name for com.squareup.moshi.JsonReader.Options: the names a reader matches keys against.
// v_2.a(names) builds them, as JsonReader.Options.of does.
package Pe

import com.squareup.moshi.JsonReader

class v_2(val options: JsonReader.Options) {
    companion object {
        fun a(vararg names: String): v_2 = v_2(JsonReader.Options.of(*names))
    }
}
