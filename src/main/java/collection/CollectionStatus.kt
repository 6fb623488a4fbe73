package collection

import androidx.annotation.StringRes

/**
 * What the complete-collection screen asks the user to confirm: its title, subtitle and hint, as
 * string resources, for the way the collection is completed.
 */
data class CollectionStatus(
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val hint: Int,
)

/** Before the screen's type is read: no text yet (0 is no resource). */
val DefaultCollectionStatus = CollectionStatus(0, 0, 0)
