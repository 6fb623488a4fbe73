/*
 * Wraps a click on one location as a LocationSelected event and sends it to the callback.
 */
package app.ui.screens4

import com.gardato.android.presentation.features.location.models.LocationSelected
import com.gardato.android.presentation.features.location.models.LocationUiModel
import kotlin.jvm.internal.Lambda

class LocationSelectLambda(
    private val callback: Function1<Any?, Unit>,
    private val model: LocationUiModel,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // model must be a LocationUiModel.Location. Any other subtype makes this cast throw before
        // the callback runs.
        val event = LocationSelected(model as LocationUiModel.Location)
        callback.invoke(event)
    }
}
