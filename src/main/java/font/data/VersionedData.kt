/*
 * Pairs PhraseData with a version string as a ConfigTask result, printed as Data(…).
 */
package font.data

import app.map.ConfigTask

data class VersionedData(
        val phraseData: PhraseData,
        val version: String) : ConfigTask() {

    override fun toString(): String = "Data(data=$phraseData, version=$version)"
}
