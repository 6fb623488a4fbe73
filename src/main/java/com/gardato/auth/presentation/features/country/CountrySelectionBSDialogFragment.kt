package com.gardato.auth.presentation.features.country

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.gardato.common.android.presentation.fragments.ExpandedComposeBottomSheetDialogFragment
import theme.AppTheme

/**
 * onCountrySelected is a plain property, so it is lost if the fragment is recreated and must be
 * set again by the caller.
 */
class CountrySelectionBSDialogFragment : ExpandedComposeBottomSheetDialogFragment() {
    /**
     * Callback para notificar al que llama la selección.
     */
    var onCountrySelected: ((CountryUiModel) -> Unit)? = null

    /**
     * Obtiene el ViewModel scoped a este fragmento.
     */
    @Suppress("unused")
    private val viewModel: CountrySelectionViewModel by viewModels()

    /**
     * Renderiza el contenido usando CountrySelectionScreenContent dentro del tema de la app.
     */
    @Composable
    override fun renderContent() {
        // AppTheme wraps the screen so the bottom sheet content uses the app's Compose theme.
        AppTheme {
            CountrySelectionScreenContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The effects are collected while the sheet's view lives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect { effect ->
                when (effect) {
                    is CountrySelectionEffect.CountrySelected -> onSelectedCountry(effect.country)
                }
            }
        }
    }

    /** Hands the picked country to the caller, if one is set, and closes the sheet either way. */
    fun onSelectedCountry(country: CountryUiModel) {
        onCountrySelected?.invoke(country)
        dismiss()
    }
}
