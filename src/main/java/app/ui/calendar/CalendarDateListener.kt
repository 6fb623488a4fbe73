/*
 * Turns CalendarView day changes into a Date callback; the month stays zero-based and the time of
 * day comes from the moment of selection.
 */
package app.ui.calendar

import android.widget.CalendarView
import java.util.Calendar
import java.util.Date

class CalendarDateListener(
    @JvmField val onDateSelected: (Date) -> Unit
) : CalendarView.OnDateChangeListener {

    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        
        val selectedDate = calendar.time
        
        onDateSelected.invoke(selectedDate)
    }
}
