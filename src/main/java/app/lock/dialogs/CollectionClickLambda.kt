/*
 * Binds one collection item to a selection callback, giving a no-argument click handler that
 * passes that item on.
 */
package app.lock.dialogs

import com.gardato.android.presentation.features.home.models.CollectionUiModel

private class CollectionClickLambda(
    private val discriminator: Int,
    private val onItemSelect: (CollectionUiModel) -> Unit,
    private val item: CollectionUiModel,
) : Function0<Unit> {
    override fun invoke() {
        onItemSelect(item)
    }
}
