/*
 * Box state carrying only the number of the assigned box.
 */
package app.lock.events2

data class BoxAssigned(val boxNumber: String) : BoxState()
