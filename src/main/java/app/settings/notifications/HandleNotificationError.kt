/*
 * Applies the outcome of notification and return-detail work to view-model state. handleError
 * reports a failure to a NotificationsViewModel and rewrites one toggle field chosen by int.
 * invoke treats the same held object as a DetailViewModel and publishes a return model built from
 * a ReturnDetail.
 */
package app.settings.notifications

import app.compose.toTabStyle
import returns.Content
import returns.ReturnUiModel2
import app.returns.domain.ReturnDetail
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import com.gardato.android.presentation.features.home.models.EcommerceUiModel
import com.gardato.android.presentation.features.returns.detail.DetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

// int selects the target: 0 = email, 1 = gardato, other = third party; 3 is used for the return detail.
class HandleNotificationError(private val any: Any, private val enabled: Boolean, private val int: Int) {

    /**
     * Sets enabled to false and int to 3; invoke reads neither field.
     */
    constructor(viewModel: DetailViewModel) : this(viewModel, false, 3)

    suspend fun handleError(collector: FlowCollector<*>, exception: Throwable) {
        when (this.int) {
            0 -> {
                val viewModel: NotificationsViewModel = any as NotificationsViewModel
                viewModel.reportError(exception)
                // The field gets the opposite of the requested value, so a failed request to
                // enable ends up with the toggle form of false.
                val email = (!enabled).toTabStyle()
                // copy keeps the other toggles and replaces only this one.
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                    email = email
                )
            }
            1 -> {
                val viewModel: NotificationsViewModel = any as NotificationsViewModel
                viewModel.reportError(exception)
                val gardato = (!enabled).toTabStyle()
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                    gardato = gardato
                )
            }
            else -> {
                val viewModel: NotificationsViewModel = any as NotificationsViewModel
                viewModel.reportError(exception)
                val thirdParty = (!enabled).toTabStyle()
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                    thirdParty = thirdParty
                )
            }
        }
    }

    suspend fun invoke(expedition: ReturnDetail, enabled: Boolean) {
        val viewModel = any as DetailViewModel
        viewModel.expedition = expedition
        // Null when the return has no box.
        val p2 = expedition.box?.run { number.toString() }
        // Whole hours from now until expiry, truncated: 10:30 to 13:00 gives 2, and an expiry
        // already passed gives a negative count.
        val p10 = ChronoUnit.HOURS.between(LocalDateTime.now(), expedition.expirationDateTime)
        val p12 = expedition.label?.run { EcommerceUiModel(name) }
        // The enabled parameter, not the constructor field, is passed to Content.
        val content = Content(ReturnUiModel2(expedition.id, expedition.carrierName, expedition.rma, expedition.status, expedition.expirationDateTime, expedition.deliveredDateTime, expedition.collectedDateTime, expedition.locationId, expedition.address, p2, p10, expedition.bleAvailable, p12), false, enabled)
        viewModel.mutableState.value = content
    }
}
