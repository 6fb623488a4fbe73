/*
 * Classifies a span of text as plain, phone, email or URL; each subclass passes its own field up
 * as the shared text.
 */
package zendesk.ui.compose.android.common.model

internal sealed class LinkAnnotation(
    val text: String,
) {
    data class None(
        val normalText: String,
    ) : LinkAnnotation(normalText)

    data class Phone(val phoneNumber: String) : LinkAnnotation(phoneNumber)
    data class Email(val emailAddress: String) : LinkAnnotation(emailAddress)
    data class Url(val url: String) : LinkAnnotation(url)
}
