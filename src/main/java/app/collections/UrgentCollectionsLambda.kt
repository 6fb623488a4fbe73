/*
 * Loads one page of pending collections from the owner's repository and marks those close to their
 * expiration date as urgent. It returns them with a flag that is set when the page is full.
 */
package app.collections

import app.domain.CollectionDomainPage
import app.domain.CollectionStatus
import app.util.toOffsetDateTime
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs

class UrgentCollectionsLambda(
    private val owner: CollectionsUseCase,
    private val request: PageParams,
) {
    suspend operator fun invoke(): CollectionDomainPage {
        // With the page size fixed at 10, page 2 starts at offset 20.
        val offset = request.page * 10
        val pendingCollections = owner.repository.getPendingCollections(
            offset,
            10,
        )

        // Pending collections within 48 hours of their date (or of now, if none) are marked urgent
        val validatedList = pendingCollections.map {
            // abs makes the window two-sided, so a collection that expired 30 hours ago and one
            // due in 30 hours both qualify. A null date compares now with now, which gives 0
            // hours, so a pending collection without a date is always urgent.
            if (
                it.status == CollectionStatus.PENDING &&
                abs(
                    (it.expirationDate ?: LocalDateTime.now()).toOffsetDateTime().until(
                        OffsetDateTime.now(),
                        ChronoUnit.HOURS,
                    )
                ) <= 48
            ) {
                it.copy(status = CollectionStatus.URGENT)
            } else {
                it
            }
        }

        // The full-page flag is set when at least 10 items came back, which suggests another page
        // may exist.
        return CollectionDomainPage(
            validatedList,
            validatedList.size >= 10,
        )
    }
}
