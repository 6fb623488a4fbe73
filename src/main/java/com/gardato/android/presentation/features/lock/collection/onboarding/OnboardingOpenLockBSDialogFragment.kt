/*
 * Shows a bottom sheet where the user can open a lock or turn off the open-lock option, with both
 * actions handled by its view model. On view creation it wires the toolbar and buttons, then
 * attaches collectors to the view model's progress and commands flows, and only then asks it to
 * load the stored state.
 */
package com.gardato.android.presentation.features.lock.collection.onboarding

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.gardato.android.R
import com.gardato.android.presentation.common.base.ExpandedBottomSheetDialogFragment
import com.gardato.android.presentation.databinding.DialogFragmentOpenLockOnboardingBinding
import com.gardato.common.android.presentation.extensions.viewBinding
import com.google.firebase.analytics.FirebaseAnalytics

class OnboardingOpenLockBSDialogFragment(firebaseAnalytics: FirebaseAnalytics) :
    ExpandedBottomSheetDialogFragment(
        R.layout.dialog_fragment_open_lock_onboarding,
        firebaseAnalytics = firebaseAnalytics
    ) {

    private val binding by viewBinding(DialogFragmentOpenLockOnboardingBinding::bind)
    private val viewModel: OnboardingOpenLockBSDialogFragmentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = binding.toolbar
        val onDismiss: () -> Unit = {}
        toolbar.setNavigationOnClickListener {
            onDismiss()
            dismiss()
        }
        binding.btDialogOpenLockOnboarding.setOnClickListener { viewModel.openLock() }
        binding.btDialogOpenLockOnboardingDeactivate.setOnClickListener { viewModel.deactivateOpenLock() }

        // The Boolean callback shows the deactivate button only when the stored open-lock setting
        // is true.
        viewModel.progress.collect(
            viewLifecycleOwner,
            { enabled -> binding.btDialogOpenLockOnboardingDeactivate.isVisible = enabled },
            { dismiss() },
            { loading -> binding.pbDialogOpenLock.isVisible = loading }
        )
        // The first two callbacks both dismiss the sheet, so the open and deactivate actions close
        // it either way.
        viewModel.commands.collect(
            viewLifecycleOwner,
            { dismiss() },
            { dismiss() },
            { loading -> binding.pbDialogOpenLock.isVisible = loading }
        )

        // This is called last, after both collectors above are attached to the view lifecycle.
        viewModel.loadState()
    }
}
