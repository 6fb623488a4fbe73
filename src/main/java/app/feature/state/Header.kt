/*
 * Adds an entry of the given HeaderType to the HomeListItem sequence.
 */
package app.feature.state

import header.HeaderType

data class Header(val type: HeaderType) : HomeListItem()
