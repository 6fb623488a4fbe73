package text

/** Builds the toString texts of the app's Java value classes. */
object StringAppender {
    /** [builder]'s text, then [value], then [suffix]. */
    @JvmStatic
    fun append(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** [append] under the name that the lock's Java value classes call. */
    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Int, suffix: String): String = append(builder, value, suffix)

    /** [append] under the name that the opening by code's states call. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String = append(builder, value, suffix)
}
