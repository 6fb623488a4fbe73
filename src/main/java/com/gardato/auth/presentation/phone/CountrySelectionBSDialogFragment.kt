/*
 * Shows a bottom-sheet list of countries that the user narrows by typing, and passes the tapped
 * country back to the caller. Text from the filter field goes through countryFilter to the view
 * model, and the view model's countries stream fills the adapter. Tapping a row calls
 * onCountrySelected and then closes the sheet.
 */
package com.gardato.auth.presentation.phone

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.gardato.auth.databinding.DialogFragmentCountrySelectionAuthBinding
import com.gardato.auth.presentation.base.ExpandedBottomSheetDialogFragment
import com.gardato.auth.presentation.phone.models.CountryUiModel
import com.gardato.common.android.presentation.extensions.viewBinding
import com.gardato.common.android.presentation.lists.ListItemAdapter
import kotlin.properties.Delegates.observable
import listitems.CountryListItem
import textwatchers.DebouncedTextWatcher

class CountrySelectionBSDialogFragment : ExpandedBottomSheetDialogFragment() {

    /**
     * The caller sets this before showing the sheet; when it is null, tapping a country only
     * dismisses the sheet.
     */
    var onCountrySelected: ((CountryUiModel) -> Unit)? = null

    private val binding: DialogFragmentCountrySelectionAuthBinding by viewBinding(DialogFragmentCountrySelectionAuthBinding::bind)
    private val viewModel: CountrySelectionBSDialogFragmentViewModel by viewModels()

    private val adapter = ListItemAdapter { listItem ->
        when (listItem) {
            is CountryListItem -> {
                onCountrySelected?.invoke(listItem.country)
                dismiss()
            }
        }
    }

    /**
     * Forwards only real changes to the view model, so a watcher callback that repeats the same
     * text starts no new filter job.
     */
    private var countryFilter by observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            viewModel.applyFilter(newValue)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                else -> false
            }
        }
        binding.rvCountries.adapter = adapter
        binding.tieAuthCountrySelectionFilter.addTextChangedListener(DebouncedTextWatcher(viewLifecycleOwner, 0L) { text ->
            countryFilter = text.toString()
        })
        // The first callback hides the progress bar and shows the filtered rows; the other two
        // only show or hide the progress bar.
        viewModel.countries.observe(
            viewLifecycleOwner,
            { countries ->
                binding.pbCountries.isVisible = false
                adapter.submitList(countries)
            },
            { binding.pbCountries.isVisible = true },
            { binding.pbCountries.isVisible = false },
        )
        // Needed for the first load: countryFilter already holds "", so its observer would not
        // fire for an empty field, and an empty filter keeps every country.
        viewModel.applyFilter("")
    }
}
