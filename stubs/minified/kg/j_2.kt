// R8's name for Kotlin's string functions (kotlin.text.StringsKt), under their R8 member names.
package kg

object j_2 {
    /** The text with leading and trailing whitespace removed. */
    fun R0(text: CharSequence): CharSequence = text.trim()

    /** The part after the first delimiter, or the whole text when it has no delimiter. */
    fun O0(text: String, delimiter: String): String = text.substringAfter(delimiter)
}
