/*
 * Returns true only when the config fetch succeeds and at least one item is stored. Any exception
 * from the fetch or the item lookup returns false.
 */
package app.config

import app.config.ConfigSource
import app.core.usecase.NoParamsUseCase

class SurveyAvailabilityChecker(
    private val repository: ConfigSource,
) : NoParamsUseCase<Boolean>() {
    //region Methods
    override suspend fun execute(): Boolean {
        return runCatching { repository.fetch() }
            .mapCatching { repository.getItems().isNotEmpty() }
            .getOrDefault(false)
    }
    //endregion
}
