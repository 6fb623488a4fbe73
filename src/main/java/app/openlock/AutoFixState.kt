/*
 * An OpenLockEvent carrying a collection, printed as AutoFix(collection=...) instead of the
 * default data class text.
 */
package app.openlock

import com.gardato.android.presentation.features.home.models.CollectionUiModel

data class AutoFixState(val collection: CollectionUiModel) : OpenLockEvent() {
    override fun toString(): String = "AutoFix(collection=$collection)"
}
