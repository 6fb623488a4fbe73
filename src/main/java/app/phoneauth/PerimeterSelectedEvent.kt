/*
 * View event carrying the chosen CountryItem; toString embeds that item's own string form.
 */
package app.phoneauth

import app.perimeter.CountryItem

public data class PerimeterSelectedEvent(
		private val perimeter: CountryItem,
) : ViewEvent() {
		public fun getPerimeter(): CountryItem = perimeter

		override fun toString(): String = "PerimeterSelected(perimeter=$perimeter)"
}
