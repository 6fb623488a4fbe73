package app.collection.detail

import app.domain.CollectionDetailDomainModel
import app.model.ConnectionState
import collection.detail.SurveyReopen
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import kotlinx.coroutines.flow.update
import maintenance.FeatureFlags
import user.presentation.OpenRequest
import java.util.Date

// What the detail's state is combined from (see observeCollectionState) and what it does when a
// step fails.

/** The collection's detail from the server (the collections' operation 4). */
internal suspend fun DetailCollectionViewModel.loadCollection(collectionId: Long): CollectionDetailDomainModel =
    LongValueRequestLambda(this, collectionId)() as CollectionDetailDomainModel

/** The opening method the user chose last (BLE, keypad or not chosen). */
internal suspend fun DetailCollectionViewModel.fetchCollection(): ConnectionState =
    FetchLambda(this)() as ConnectionState

/** Whether the detail may open over BLE (remote setting). */
internal suspend fun DetailCollectionViewModel.loadUserAnswer(): FeatureFlags =
    LoadAnswerLambda(this)() as FeatureFlags

/** The signed-in user, whose location tells whether the box's address is shown. */
internal suspend fun DetailCollectionViewModel.loadLoadingState(): OpenRequest =
    SetLoadingLambda(this)() as OpenRequest

/** A failed load leaves the screen in its error state. */
internal fun DetailCollectionViewModel.handleError(error: Throwable) {
    showError()
}

/**
 * After the detail is shown: whether the "already got my parcel" option is offered, from the
 * remote threshold and the delivery time (see DetailCollectionCollector, kind 2).
 */
internal suspend fun DetailCollectionViewModel.continueTracking() {
    CollectionCollectLambda(this)()
}

/**
 * The reopening survey's link could not be built with the collection's parameters: the survey
 * opens at its plain link.
 */
internal fun DetailCollectionViewModel.handleSurveyError(surveyUrl: String, error: Throwable) {
    uiState.update { it.copy(state = SurveyReopen(surveyUrl)) }
}

/** Moves the collection to date (see CollectionLoadLambda): loading, then the new date or an error. */
internal suspend fun DetailCollectionViewModel.changeCollectionDate(date: Date) {
    CollectionLoadLambda(this, date)()
}
