/*
 * Lets the user pick a country, then opens the Places autocomplete screen, limited to addresses in
 * that country. The chosen place is handed back to the previous back-stack entry. The view model's
 * country list fills the adapter, and picking an entry shows its name with a flag and keeps the
 * country code in the field's tag. The accept button reads that tag to restrict the search. The
 * activity result becomes a Selected or Error model, which is written into the previous entry's
 * saved state before this screen pops.
 */
package com.gardato.android.presentation.features.signup.country

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DrawableMarginSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import bindings.viewBinding
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentSignupCountryBinding
import com.gardato.android.presentation.features.signup.country.models.PlaceSelectionResultUiModel
import com.gardato.auth.presentation.phone.models.CountryUiModel
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.firebase.analytics.FirebaseAnalytics
import country.CountryAdapter
import toolbars.setupToolbar
import views.showSnackbar

class CountrySelectorFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_signup_country, firebaseAnalytics) {
    private val viewModel by viewModels<CountrySelectionFragmentViewModel>()
    private val binding by viewBinding(FragmentSignupCountryBinding::bind)

    /**
     * If an accountFragment entry is on the back stack, the screen reports under the "settings"
     * category; otherwise it reports no category. getBackStackEntry throws when the id is absent,
     * and runCatching turns that into null.
     */
    override fun getAnalyticsCategory(): String? = when (runCatching {
        findNavController().getBackStackEntry(R.id.accountFragment)
    }.getOrNull()) {
        null -> null
        else -> "settings"
    }

    /**
     * This is the inverse of the category rule: the signup screen-view name is reported only when
     * no accountFragment entry is on the back stack.
     */
    override fun getScreenViewName(): String? = when (runCatching {
        findNavController().getBackStackEntry(R.id.accountFragment)
    }.getOrNull()) {
        null -> "screen_view_signup_selection_country"
        else -> null
    }

    private fun showSelectedCountry(country: CountryUiModel) {
        binding.tvCountry.apply {
            // The span covers the first character and draws the flag, with a medium-large margin,
            // in front of the name.
            text = SpannableStringBuilder(country.name).apply {
                setSpan(
                    DrawableMarginSpan(
                        ContextCompat.getDrawable(
                            context,
                            country.getFlagDrawableId(context)
                        )!!, resources.getDimensionPixelSize(R.dimen.spacing_medium_large)
                    ), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // The accept button later passes this code to the autocomplete as its country filter.
            tag = country.code
        }
    }

    /**
     * Created in onViewCreated before the state is observed, because the success handler adds
     * countries to it.
     */
    private lateinit var adapter: CountryAdapter

    /**
     * Registered as a field initializer so it exists before the fragment is started, as the
     * activity result API requires.
     */
    private val locationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLocationResult(it.resultCode, it.data)
        }

    private fun onLocationResult(resultCode: Int, data: Intent?) {
        // Without result data nothing can be read, so only a snackbar is shown and the screen
        // stays open.
        if (data == null) {
            binding.root.showSnackbar(
                message = getString(R.string.error_happened),
                action = "Action"
            )
        } else {
            // Any other result code, such as RESULT_CANCELED, is ignored and the screen stays
            // open.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val place = Autocomplete.getPlaceFromIntent(data)

                    returnPlaceResult(PlaceSelectionResultUiModel.Selected(place = place))
                }

                // A Places error is returned as an Error model; a null status message becomes an
                // empty string.
                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data)

                    returnPlaceResult(PlaceSelectionResultUiModel.Error(message = status.statusMessage.orEmpty()))
                }

                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Choosing a dropdown entry calls showSelectedCountry, which updates both the text and the
        // tag.
        adapter = CountryAdapter(view.context) { showSelectedCountry(it) }

        binding.tvCountry.setAdapter(adapter)
        binding.toolbar.apply {
            setupToolbar(this)
            title = getString(R.string.address)
        }
        binding.btCountryAccept.setOnClickListener {
            // The requested fields limit what the returned Place carries. If no country was
            // picked, the tag is not a String and listOfNotNull yields an empty country list.
            locationLauncher.launch(
                Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN,
                    listOf(
                        Place.Field.ID,
                        Place.Field.ADDRESS_COMPONENTS,
                        Place.Field.LAT_LNG,
                        Place.Field.TYPES,
                        Place.Field.VIEWPORT
                    )
                ).setTypeFilter(TypeFilter.ADDRESS)
                    .setCountries(listOfNotNull(binding.tvCountry.tag as? String))
                    .build(binding.root.context)
            )
        }

        // On success, the loaded countries are added to the adapter; on failure, the generic error
        // snackbar is shown.
        viewModel.state.observe(
            viewLifecycleOwner,
            { state -> adapter.addAll(state.countries) },
            {
                binding.root.showSnackbar(
                    message = getString(R.string.error_happened),
                    action = "Action"
                )
            },
            null
        )
    }

    private fun returnPlaceResult(place: PlaceSelectionResultUiModel) {
        // The result is stored under RESULT_PLACE_SELECTION in the previous entry's saved state,
        // where that screen can read it after the pop. If there is no previous entry, nothing is
        // stored, but the pop still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("RESULT_PLACE_SELECTION", place)
        findNavController().popBackStack()
    }
}
