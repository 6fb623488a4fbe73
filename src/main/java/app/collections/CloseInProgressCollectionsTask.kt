/*
 * Returns the in-progress collections whose freshly fetched detail still passes
 * AppHelpers.canStillBeOpened, and prunes the stored in-progress list along the way. Each entry is
 * fetched by id. An entry that fails the check is removed, and so is one whose fetch throws a
 * NetworkException with code NOT_FOUND. Any other thrown error only leaves the entry out of the
 * result.
 */
package app.collections

import app.domain.CollectionDetailDomainModel
import app.helpers2.AppHelpers
import app.map.ConfigTask
import com.gardato.android.data.features.collections.CollectionsRepositoryImpl
import com.gardato.common.domain.exceptions.NetworkException

class CloseInProgressCollectionsTask(
    repository: CollectionsRepositoryImpl,
) : ConfigTask() {

    /**
     * The Impl is held through the CollectionsRepository type.
     */
    private val repository: CollectionsRepository = repository

    // Keeps the details that pass the check; the others are dropped from the in-progress list
    override suspend fun execute(): List<CollectionDetailDomainModel> =
        repository.getInProgressCollection().mapNotNull { collection ->
            try {
                val detail = repository.getCollection(collection.id)
                if (AppHelpers.canStillBeOpened(detail)) detail
                else {
                    repository.removeInProgressCollection(collection.id)
                    null
                }
            } catch (e: Throwable) {
                when ((e as? NetworkException)?.cbCode) {
                    app.data.model.errors.CBCode.NOT_FOUND ->
                        repository.removeInProgressCollection(collection.id)
                    else -> {}
                }
                null
            }
        }
}
