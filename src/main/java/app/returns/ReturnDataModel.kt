/*
 * Immutable data for one return, compared and copied by all fields; delivered, collected, box and
 * ecommerce are nullable, and status uses ReturnStatus, imported under the alias Provider.
 */
package app.returns

import com.gardato.android.data.features.lockers.models.BoxDataModel
import java.time.LocalDateTime
import returns.ReturnStatus as Provider

data class ReturnDataModel(
    val id: String,
    val carrierName: String,
    val rma: String,
    val status: Provider,
    val expiration: LocalDateTime,
    val delivered: LocalDateTime?,
    val collected: LocalDateTime?,
    val locationId: Long,
    val address: String,
    val box: BoxDataModel?,
    val bleAvailability: Boolean,
    val ecommerce: ReturnEcommerceDataModel?
) {
}
