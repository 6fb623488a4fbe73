/*
 * Lists the collection states, each with an orderInCategory value that runs from 1 to 7 in
 * declaration order.
 */
package com.gardato.android.presentation.features.home.models

import androidx.annotation.Keep

@Keep
enum class CollectionStatusUiModel(val orderInCategory: Int) {
    EXPIRED(1),
    URGENT(2),
    POSTPONED(3),
    PENDING(4),
    ERROR(5),
    FINISHED(6),
    EMPTY_RETRIEVAL(7),
}
