/*
 * Supplies the collection repository's stored preference as an untyped value, which
 * OpenLockCollectLambda uses as its flow source.
 */
package openlock.coroutines

import com.gardato.android.presentation.features.lock.keypad.open.OpenLockViewModel

internal class OpenLockRefreshLambda(
    private val viewModel: OpenLockViewModel,
) {

    suspend operator fun invoke(): Any? {
        return viewModel.collectionRepository.readPreference()
    }
}
