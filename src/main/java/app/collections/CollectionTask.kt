package app.collections

import app.map.ConfigTask
import com.gardato.android.data.features.collections.CollectionsRepositoryImpl

// kind 0 clears the last successful collection, any other value reviews the collection
class CollectionTask(
    repository: CollectionsRepositoryImpl,
    private val kind: Int,
) : ConfigTask() {

    private val repository: CollectionsRepository = repository

    /**
     * Any kind other than 0, negatives included, reviews the collection and returns that call's
     * result.
     */
    override suspend fun execute() = when (kind) {
        0 -> repository.clearLastSuccessfulCollection()
        else -> repository.reviewCollection()
    }
}
