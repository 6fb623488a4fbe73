/*
 * Holds three mutable String-keyed maps for string, array and plural entries.
 */
package font.data

data class PhraseData(
        val strings: HashMap<String, Any>,
        val arrays: HashMap<String, Any>,
        val plurals: HashMap<String, Any>) {
}
