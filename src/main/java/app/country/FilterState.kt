/*
 * A selection state that carries a filter string, which toString renders as Filter(filter=...).
 */
package app.country

data class FilterState(val filter: String) : SelectionState() {
    override fun toString(): String = "Filter(filter=$filter)"
}
