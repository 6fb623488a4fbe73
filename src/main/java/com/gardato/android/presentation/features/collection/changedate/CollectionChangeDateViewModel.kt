/*
 * Holds the date picker's state as Compose state. It starts from tomorrow and from a date 30 days
 * ahead, with a whole-day count to the minimum date; the fragment later overwrites the range and
 * limit fields from its arguments.
 */
package com.gardato.android.presentation.features.collection.changedate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import datepicker.CollectionChangeDateState
import java.util.Calendar

class CollectionChangeDateViewModel : ViewModel() {
    val dateState = mutableStateOf(
        Calendar.getInstance().let { now ->
            val minCalendar = Calendar.getInstance()
            minCalendar[Calendar.DAY_OF_YEAR] = minCalendar[Calendar.DAY_OF_YEAR] + 1

            val maxCalendar = Calendar.getInstance()
            maxCalendar[Calendar.DAY_OF_YEAR] =
                maxCalendar[Calendar.DAY_OF_YEAR] + DEFAULT_DAYS_LIMIT

            // minCalendar is read after now and moved one day ahead, so the difference is about
            // one day and usually divides to 1.
            CollectionChangeDateState(
                minCalendar.time,
                minCalendar.time,
                maxCalendar.time,
                // whole days between now and the minimum date (86400000 ms per day)
                ((minCalendar.timeInMillis - now.timeInMillis) / 86400000).toInt(),
                DEFAULT_DAYS_LIMIT,
                true,
                false
            )
        }
    )
    private val dateStateRef by dateState

    companion object {
        private const val DEFAULT_DAYS_LIMIT = 30
    }
}
