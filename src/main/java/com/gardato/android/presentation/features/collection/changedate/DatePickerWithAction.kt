package com.gardato.android.presentation.features.collection.changedate

import android.widget.CalendarView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.gardato.android.R
import datepicker.CollectionChangeDateState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * The change-date sheet: a calendar between the state's bounds and the button that confirms the
 * picked date. Picking a day counts the whole days to it; more than the allowed days cannot be
 * confirmed.
 */
@Composable
fun DatePickerWithAction(
    state: MutableState<CollectionChangeDateState>,
    onDatePicked: (Date) -> Unit,
) {
    val current = state.value
    Surface(modifier = Modifier.fillMaxWidth().testTag("TestTagChangeDate")) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = stringResource(R.string.collection_change_date_title), style = MaterialTheme.typography.titleMedium)
            Text(
                text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(current.selectedDate),
                style = MaterialTheme.typography.headlineSmall,
            )
            AndroidView(
                factory = { context ->
                    CalendarView(context).apply {
                        minDate = current.minDate.time
                        maxDate = current.maxDate.time
                        date = current.selectedDate.time
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = { view ->
                    view.setOnDateChangeListener { _, year, month, day ->
                        val picked = GregorianCalendar(year, month, day).time
                        // Whole days from now: partial days are dropped.
                        val days = (picked.time - Calendar.getInstance().timeInMillis) / (24 * 60 * 60 * 1000)
                        state.value = state.value.copy(
                            selectedDate = picked,
                            daysRemaining = days.toInt(),
                            isValid = days <= state.value.maxDays,
                        )
                    }
                },
            )
            Button(
                onClick = { onDatePicked(state.value.selectedDate) },
                enabled = current.isValid,
                modifier = Modifier.testTag("TestTagChangeDateConfirm"),
            ) {
                Text(text = stringResource(R.string.collection_change_date_confirm))
            }
        }
    }
}
