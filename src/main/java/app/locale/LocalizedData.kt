/*
 * Pairs phrase data with the locale bundle it belongs to, when known.
 */
package app.locale

import font.data.PhraseData

class LocalizedData(
    val data: PhraseData,
    val localeBundle: LocaleBundle?
)
