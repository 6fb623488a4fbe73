/*
 * Turns flow values into snackbar messages on the given scaffold, using string resources looked up
 * through the stored context. The variant fixed at construction decides how each value is read: 0
 * treats it as a TransferStatus, and any other number treats it as an EnvironmentEvent.
 */
package app.transfer.receive2

import android.content.Context
import androidx.compose.material.ScaffoldState
import app.environment.EnvironmentErrorEvent
import app.environment.EnvironmentEvent
import environment.EnvironmentSelectedEvent
import transfer.ui.TransferStatus
import kotlinx.coroutines.flow.FlowCollector

class ReceiveTransferEffectCollector(
    val scaffoldState: ScaffoldState,
    val context: Context,
    val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if a value of another type reaches this
                // variant. Only the Error status, matched by identity, produces a snackbar; every
                // other status passes silently.
                value as TransferStatus
                if (value === TransferStatus.Error) {
                    // showSnackbar suspends until the snackbar is dismissed, so the next value
                    // from the flow is not handled until then.
                    scaffoldState.snackbarHostState.showSnackbar(
                        this.context.getString(
                            2132017793
                        )
                    )
                }
            }

            else -> {
                value as EnvironmentEvent
                // Selected and error events each show their own message, and other
                // EnvironmentEvent types are ignored.
                if (value is EnvironmentSelectedEvent) {
                    scaffoldState.snackbarHostState.showSnackbar(
                        this.context.getString(
                            2132017432
                        )
                    )
                } else if (value is EnvironmentErrorEvent) {
                    scaffoldState.snackbarHostState.showSnackbar(
                        this.context.getString(
                            2132017429
                        )
                    )
                }
            }
        }
    }
}
