/*
 * Runs a survey screen that takes a score from the navigation arguments and passes it to the view
 * model once the view exists. It then attaches listener objects to the toolbar, reason radio
 * group, comment field and send button. The view model's events and send state are observed on the
 * view lifecycle, with separate handlers for loading, error and success. A back-press callback is
 * registered last. selectedReason and isSurveyEmpty read the current form state straight from the
 * binding.
 */
package com.gardato.android.presentation.features.nps

import actions.SendClickListener
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentNpsSurveyBinding
import com.google.firebase.analytics.FirebaseAnalytics
import listeners.ToolbarNavigationListener
import npssurvey.BackPressedCallback
import npssurvey.CommentsTextWatcher
import npssurvey.NpsSurveyFragmentArgs
import npssurvey.SendErrorHandler
import npssurvey.SendLoadingHandler
import npssurvey.SendSuccessHandler
import npssurvey.SurveyEventHandler
import npssurvey.SurveyEventObserver
import npssurvey.SurveyOptionCheckedListener
import viewbinding.viewBinding

class NpsSurveyFragment(firebaseAnalytics: FirebaseAnalytics) : BaseFragment(R.layout.fragment_nps_survey, firebaseAnalytics) {
    /**
     * The view model is scoped to this fragment's own store. The owner is resolved lazily, so
     * viewModelStore is not touched until the first access. Extras and factory fall back to
     * CreationExtras.Empty and the fragment's default factory when the owner does not implement
     * HasDefaultViewModelProviderFactory.
     */
    val viewModel: NpsSurveyFragmentViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        createViewModelLazy(
            NpsSurveyFragmentViewModel::class,
            storeProducer = {
                owner.viewModelStore
            },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            }
        )
    }
    val binding: FragmentNpsSurveyBinding by viewBinding(
        this,
        FragmentNpsSurveyBinding::bind
    )
    private val navArgsDelegate = NavArgsLazy(NpsSurveyFragmentArgs::class) {
        // Arguments are parsed only when value is first read, and this throws if the fragment was
        // created without an arguments bundle.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    // Reason key taken from the checked radio button's resource name ("rb_<reason>")
    val selectedReason: String?
        get() = runCatching {
            // A checked button with entry name rb_price yields "price". With nothing checked the
            // id is -1, getResourceEntryName throws, and runCatching turns that into null.
            Regex("rb_(.*)")
                .matchEntire(resources.getResourceEntryName(binding.rgNpsSurveyOptions.checkedRadioButtonId))
                ?.groupValues
                ?.last()
        }.getOrNull()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.npsScore = navArgsDelegate.value.npsScore
        with (binding) {
            toolbar.setNavigationOnClickListener(ToolbarNavigationListener(4, this@NpsSurveyFragment))
            rgNpsSurveyOptions.setOnCheckedChangeListener(SurveyOptionCheckedListener(this@NpsSurveyFragment))
            tieSurveyComments.addTextChangedListener(CommentsTextWatcher(this@NpsSurveyFragment))
            btSendSurvey.setOnClickListener(SendClickListener(1, this@NpsSurveyFragment))
        }
        viewModel.events.observe(viewLifecycleOwner, SurveyEventObserver(0, SurveyEventHandler(this)))
        viewModel.sendState.observeState(viewLifecycleOwner, SendLoadingHandler.INSTANCE, SendErrorHandler.INSTANCE, SendSuccessHandler(this))
        // Tied to viewLifecycleOwner, so the callback goes away with the view. It is enabled from
        // the start.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            true,
            BackPressedCallback(this)
        )
    }
    // True when a comment was written or a reason was selected
    fun isSurveyEmpty(): Boolean = (binding.tieSurveyComments
        .text
        .isNullOrBlank() && selectedReason.isNullOrBlank()).not()
}
