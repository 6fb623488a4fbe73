/*
 * Shows a full-width dialog with a date picker for a new collection date, hands the picked date to
 * onDateSelected and then dismisses. Each time its view is created, it reads two arguments, sets
 * the range from tomorrow to maxDays days ahead, and writes these into the view model's date
 * state. The picker then works on that same state.
 */
package com.gardato.android.presentation.features.collection.changedate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import java.util.Calendar
import java.util.Date

class CollectionChangeDateFragment : DialogFragment() {

    companion object {
        private const val DEFAULT_MAX_DAYS = 30
    }

    private val viewModel: CollectionChangeDateViewModel by viewModels()
    /**
     * Held only in memory: if the fragment is recreated, this is null until it is set again, and a
     * picked date then only dismisses the dialog.
     */
    var onDateSelected: ((Date) -> Unit)? = null

    fun showDialog(fm: FragmentManager) {
        super.show(fm, CollectionChangeDateFragment::class.java.name)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            val dateState = viewModel.dateState
            val bundle = arguments
            val askPickUpToday = bundle?.getBoolean("askPickUpToday") ?: false
            // Bundle.getInt returns 0 for a missing key, so the default of 30 applies only when
            // there are no arguments at all.
            val maxDays = bundle?.getInt("max_days") ?: DEFAULT_MAX_DAYS

            val defaultCalendar = Calendar.getInstance()
            // Calendar is lenient by default, so adding past the year's end rolls over: on 31
            // December this gives 1 January of the next year.
            defaultCalendar[Calendar.DAY_OF_YEAR] = defaultCalendar[Calendar.DAY_OF_YEAR] + 1

            val maxCalendar = Calendar.getInstance()
            maxCalendar[Calendar.DAY_OF_YEAR] = maxCalendar[Calendar.DAY_OF_YEAR] + maxDays

            // The state is overwritten on every view creation, so values set in the view model's
            // initial state are replaced here.
            dateState.value = dateState.value.copy(
                askPickUpToday = askPickUpToday,
                maxDays = maxDays,
                minDate = defaultCalendar.time,
                maxDate = maxCalendar.time
            )
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DatePickerWithAction(
                    state = viewModel.dateState,
                    onDatePicked = { date ->
                        onDateSelected?.invoke(date)
                        dismiss()
                    }
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Removing the window background leaves only the Compose content visible, stretched to
            // the screen's width.
            setBackgroundDrawable(null)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
