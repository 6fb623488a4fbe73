/*
 * Suggests full email addresses by joining the typed text with five common domains.
 */
package app.account2

import usecase.UseCase

class EmailSuggester : UseCase() {
    override suspend fun dispatch(params: Any?): Any? = suggestEmails(params)

    // Completes the typed address with the common mail domains
    suspend fun suggestEmails(query: Any?): List<String> {
        val input = query as String
        val atIndex = input.indexOf('@')

    return when {
        atIndex == -1 -> COMMON_DOMAINS.map { "$input@$it" }
        atIndex == input.length - 1 -> COMMON_DOMAINS.map { "$input$it" }
        else -> {
            val prefix = input.substring(0, atIndex + 1)
            val domain = input.substring(atIndex + 1)
            COMMON_DOMAINS.filter { it.startsWith(domain, ignoreCase = true) }.map { "$prefix$it" }.filter { it != input }
                }
            }
    }

    companion object {
        @JvmField
        val COMMON_DOMAINS = listOf(
                    "gmail.com", "hotmail.com", "outlook.com", "yahoo.com", "icloud.com",
                )
    }
}
