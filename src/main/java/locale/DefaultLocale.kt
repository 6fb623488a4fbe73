package locale

/**
 * Stands for the device's default locale, which applies while the user has chosen no language.
 */
object DefaultLocale
