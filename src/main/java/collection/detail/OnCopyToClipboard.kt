/*
 * A UiEvent carrying one text string, with value-based equality as data class.
 */
package collection.detail

data class OnCopyToClipboard(val text: String) : UiEvent()
