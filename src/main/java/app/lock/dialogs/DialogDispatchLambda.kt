/*
 * Wraps a choice among twelve dialog composables in the (Composer, Int) -> Unit function shape, so
 * a caller can hold one object and invoke it later with only a composer. The callbacks, the flag
 * word and the selector are fixed at construction. Each invoke passes both callbacks unchanged,
 * primary first, to whichever composable kind selects.
 */
package app.lock.dialogs

import androidx.compose.runtime.Composer
import app.ui.activation.ActivateDialog
import app.ui.activation.PermissionScreen
import app.ui.chat.RetryOptions
import app.ui.chat.openChatDialog
import app.ui.common.EncryptionConfirmDialog
import app.ui.components.PickedUpDialog
import app.ui.components.ReopenOptions
import app.ui.confirm.ConfirmDialog
import app.ui.dialogs.BleConfirmDialog
import app.ui.dialogs.ContactEditDialog
import app.ui.dialogs.openStoreDialog
import app.ui.dialogs.updateChangedFlags
import app.ui.invite.InviteDialog

/** Re-runs the dialog composable selected by [kind] with the captured changed flags. */
class DialogDispatchLambda(
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is forced on in the captured flags before updateChangedFlags sees them. For
        // example, a captured 0x04 is passed as 0x05, and 0x05 stays 0x05.
        val flags = updateChangedFlags(changedFlags or 0x01)
        // Selectors 0 through 10 each map to one composable. Any other value, negative or above
        // 10, lands on ContactEditDialog, so no selector value is left unhandled.
        when (kind) {
            0 -> ActivateDialog(primaryAction, secondaryAction, composer, flags)
            1 -> openStoreDialog(primaryAction, secondaryAction, composer, flags)
            2 -> ConfirmDialog(primaryAction, secondaryAction, composer, flags)
            3 -> openChatDialog(primaryAction, secondaryAction, composer, flags)
            4 -> InviteDialog(primaryAction, secondaryAction, composer, flags)
            5 -> PickedUpDialog(primaryAction, secondaryAction, composer, flags)
            6 -> ReopenOptions(primaryAction, secondaryAction, composer, flags)
            7 -> RetryOptions(primaryAction, secondaryAction, composer, flags)
            8 -> PermissionScreen(primaryAction, secondaryAction, composer, flags)
            9 -> BleConfirmDialog(primaryAction, secondaryAction, composer, flags)
            10 -> EncryptionConfirmDialog(primaryAction, secondaryAction, composer, flags)
            else -> ContactEditDialog(primaryAction, secondaryAction, composer, flags)
        }
    }
}
