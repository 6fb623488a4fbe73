/*
 * A text header row placed among the history entries.
 */
package app.history.state

data class HeaderItem(val text: String) : CollectionStatus() {
    /**
     * Prints as Header(text=...) rather than the default HeaderItem name.
     */
    override fun toString(): String = "Header(text=$text)"
}
