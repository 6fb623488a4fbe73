package datepicker

import java.util.Date

/**
 * The change-date sheet's state: the picked date, the bounds it must stay within, how many whole
 * days ahead it is and how many the collection may be moved at most. isValid tells whether the
 * picked date may be confirmed; askPickUpToday whether the sheet is opened for an expired
 * collection that is asked about a pick-up today.
 */
data class CollectionChangeDateState(
    val selectedDate: Date,
    val minDate: Date,
    val maxDate: Date,
    val daysRemaining: Int,
    val maxDays: Int,
    val isValid: Boolean,
    val askPickUpToday: Boolean,
)
