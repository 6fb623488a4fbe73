package collection.detail

import app.db.room.RoomTransactionHelper

/**
 * Can be stored in DetailCollectionStateUiModel.state. url is carried unchanged.
 */
data class SurveyKeyboardOpen(val url: String):RoomTransactionHelper()
