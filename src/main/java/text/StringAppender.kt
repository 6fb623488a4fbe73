package text

/** Builds the toString texts of the app's Java value classes. */
object StringAppender {
    /** [builder]'s text, then [value], then [suffix]. */
    @JvmStatic
    fun append(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
