package app.auth.session

/**
 * Supplies the language code sent with account requests.
 */
interface LanguageCodeSource {
    val value: String
}
