package app.lock.identification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.gardato.android.R
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel

/**
 * Directions from the lock's identification to its keypad opening, with the method and the
 * information (letter or QR code) that identified the collection's lock.
 */
data class ActionLockIdentificationToOpenLock(
    val controlMethod: LockControlMethodDomainModel,
    val collection: CollectionUiModel,
    val controlInfo: String,
) : NavDirections {
    override val actionId: Int = R.id.action_lockIdentificationFragment_to_openLockFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("controlMethod", controlMethod)
            putParcelable("collection", collection)
            putString("controlInfo", controlInfo)
        }
}
