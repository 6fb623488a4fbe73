package dateformat

import java.time.format.DateTimeFormatter

/**
 * Supplies the formatter of the server's zoned date-times; used as the initializer of a lazy.
 */
class FormatterConfig private constructor() : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter = DateTimeFormatter.ISO_ZONED_DATE_TIME

    companion object {
        @JvmField
        val INSTANCE = FormatterConfig()
    }
}
