package app.auth.session

/** Keeps the server's account in step with the phone: its language. */
interface Provider {
    suspend fun syncAccount(languageCode: String)
}
