/*
 * An event that carries the entered code together with whether it passed validation.
 */
package app.ui.verification

data class CodeUpdated(
    val code: String,
    val isValidCode: Boolean,
) : CodeEvent()
