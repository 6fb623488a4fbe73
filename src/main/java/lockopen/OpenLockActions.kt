package lockopen

import app.collections.CollectionsTask
import app.collections.CreateCollectionIncidentRequest
import app.collections.PreferenceWriter
import app.domain.CollectionCategory
import app.domain.OpeningReason
import app.model.CollectionEvent
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

/**
 * The Bluetooth opening's way out to the keypad: the keypad becomes the user's opening method, as
 * choosing it on the detail does.
 */
internal suspend fun PreferenceWriter.openWithKeypad(collection: CollectionUiModel) {
    saveCollectionMethod(CollectionEvent.KEYPAD)
}

/** Asks support about the collection: the server opens an incident for it, which support answers. */
internal suspend fun CollectionsTask.openChat(collection: CollectionUiModel) {
    createCollectionIncident(CreateCollectionIncidentRequest(collection.id, CollectionCategory.BLE_OPEN_LATCH_OUT, OpeningReason.OPEN, null))
}

/** Sends the keypad survey that the user filled in: its address, with the app's version. */
class KeypadSurvey {
    fun sendSurvey(urlSurvey: String, appVersion: String) {
        val uri = URI(urlSurvey)
        val query = listOfNotNull(uri.rawQuery, "app_version=$appVersion").joinToString("&")
        val connection = URL("${uri.scheme}://${uri.rawAuthority}${uri.rawPath}?$query").openConnection() as HttpURLConnection
        try {
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    }
}
