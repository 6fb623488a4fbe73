/*
 * Pairs two non-null URL strings, urlReopen and urlKeyboard, compared by value.
 */
package collection.detail

data class DetailSurveysUiModel(
    val urlReopen: String,
    val urlKeyboard: String
)
