/*
 * Forwards stored arguments to one of two location-selection composables. Every value captured at
 * construction is passed unchanged on each call. Variant 0 calls LocationSelectionContent and any
 * other value calls LocationSelectionList.
 */
package app.ui.screens4

import a0.n_2
import app.location.model.LocationSelectionUiState
import app.ui.locationlist.LocationSelectionList
import app.ui.locationscreen.LocationSelectionContent
import kotlin.jvm.internal.Lambda
import m0.r_2

class ContentWrapperLambda(
    private val modifier: r_2,
    private val state: LocationSelectionUiState,
    private val onChange: Function1<Any?, Unit>,
    private val changed: Int,
    private val changedDefault: Int,
    private val variant: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The untyped entry point casts its arguments and delegates to the typed overload.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as n_2, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: n_2, i: Int) {
        when (variant) {
            0 -> {
                // The lowest bit is forced on in changed before the value goes through u0.
                // changedDefault is passed as is.
                val flags = sc.b_2.u0(changed or 1)
                LocationSelectionContent(modifier, state, onChange, composer, flags, changedDefault)
            }
            else -> {
                val flags = sc.b_2.u0(changed or 1)
                LocationSelectionList(modifier, state, onChange, composer, flags, changedDefault)
            }
        }
    }
}
