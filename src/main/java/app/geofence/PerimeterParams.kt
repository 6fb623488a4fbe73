/*
 * Carries the chosen perimeter CountryItem from the auth model package; toString shows
 * Params(perimeter=…).
 */
package app.geofence

import app.auth.model.CountryItem

data class PerimeterParams(
    val perimeter: CountryItem
) {
    override fun toString(): String = "Params(perimeter=$perimeter)"
}
