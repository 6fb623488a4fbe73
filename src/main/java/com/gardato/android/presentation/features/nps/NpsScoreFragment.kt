/*
 * Shows a score screen whose send button becomes enabled once a score is chosen, is disabled when
 * pressed, and is re-enabled whenever the view model emits an event. A successful submission
 * result or a back press pops the back stack, and the toolbar's navigation button calls
 * navigateUp.
 */
package com.gardato.android.presentation.features.nps

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentNpsScoreBinding
import com.google.firebase.analytics.FirebaseAnalytics
import extensions.viewBinding
import kotlinx.coroutines.CoroutineDispatcher
import review.AppReviewManager

class NpsScoreFragment(
    private val reviewManager: AppReviewManager,
    private val dispatcher: CoroutineDispatcher,
    firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(
    R.layout.fragment_nps_score,
    firebaseAnalytics = firebaseAnalytics
) {
    private val viewModel by viewModels<NpsScoreFragmentViewModel>()
    private val binding by viewBinding(FragmentNpsScoreBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            toolbar.setNavigationOnClickListener { navigateUp() }

            // Any change of the checked score enables sending, because the listener ignores which
            // button is now checked.
            tbgScoreButtonGroup.setOnCheckedButtonChangeListener { binding.btSendScore.isEnabled = true }

            // The button stays disabled until the events observer below turns it back on.
            btSendScore.setOnClickListener { binding.btSendScore.isEnabled = false }
        }

        viewModel.events.observe(viewLifecycleOwner) { binding.btSendScore.isEnabled = true }
        viewModel.submitted.observeWithSnackError(
            viewLifecycleOwner,
            onSuccess = { findNavController().popBackStack() },
            onError = {},
            shouldShowError = { isAdded }
        )
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(owner = viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }
}
