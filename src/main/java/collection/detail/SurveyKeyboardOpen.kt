/*
 * A RoomTransactionHelper state that carries one survey URL, compared by value.
 */
package collection.detail

import collection.detail.DetailCollectionScreenState as RoomTransactionHelper

data class SurveyKeyboardOpen(val url: String):RoomTransactionHelper()
