/*
 * A DateChangeEvent subclass holding the chosen date as a plain string.
 */
package collection.detail

import collection.detail.CollectionResult as DateChangeEvent

class OnDateSelected(val date: String) : DateChangeEvent()
