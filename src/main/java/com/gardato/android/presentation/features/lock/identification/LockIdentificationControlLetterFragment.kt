/*
 * Lets the user identify a lock for a collection by typing its control letter. The text field
 * decides whether the submit button is enabled. The button or the keyboard action sends the text
 * to the view model with the CONTROL_LETTER method. The view model's error and loading flows then
 * toggle the error label and the button. The collection comes from the navigation arguments and is
 * used both in the header and in the request.
 */
package com.gardato.android.presentation.features.lock.identification

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import bindingutils.viewBinding
import com.gardato.android.R
import com.gardato.android.domain.features.lockers.models.LockControlMethodDomainModel
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentLockIdentificationControlLetterBinding
import com.google.firebase.analytics.FirebaseAnalytics
import edittext.textAsString
import identification.LockIdentificationControlLetterFragmentArgs
import toolbar.setToolBar

class LockIdentificationControlLetterFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_lock_identification_control_letter, firebaseAnalytics){

    private val viewModel by viewModels<LockIdentificationFragmentViewModel>()

    private val binding by viewBinding<FragmentLockIdentificationControlLetterBinding>(
        FragmentLockIdentificationControlLetterBinding::bind
    )

    private val navArgs by navArgs<LockIdentificationControlLetterFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolBar(toolBar = binding.toolbar)
        binding.toolbar.title = getString(R.string.collection_process)

        binding.tvLockIdentificationControlLetterHeader.text = getString(
            R.string.stand_in_front_mailbox,
            navArgs.collection.id.toString()
        )

        // Keeps the button enabled only while the field holds non-blank text.
        binding.tieLockIdentificationControlLetter.doAfterTextChanged {
            binding.btIdentifyLock.isEnabled = hasText()
        }
        // The keyboard action submits only when there is text, and returns true so the action is
        // consumed even when nothing is sent.
        binding.tieLockIdentificationControlLetter.setOnEditorActionListener { _, _, _ ->
            if (hasText()) submit()
            true
        }

        // No text check here; this relies on the enabled state kept by the listeners to block
        // blank submissions.
        binding.btIdentifyLock.setOnClickListener { submit() }

        binding.btLockIdentificationProblem.setOnClickListener {
            // context is null once the fragment is detached, and in that case no dialog is shown.
            context?.let { LockIdentificationProblemDialog().showError(it) }
        }

        // Only the third callback shows the error label; the other two hide it.
        viewModel.errorMessages.observe(
            viewLifecycleOwner,
            { binding.tvLockIdentificationControlLetterError.isVisible = false },
            { binding.tvLockIdentificationControlLetterError.isVisible = false },
            { binding.tvLockIdentificationControlLetterError.isVisible = true }
        )
        // The first callback disables the button; the other two restore the same text-based state
        // that the text listener sets.
        viewModel.loadingFlow.observe(
            viewLifecycleOwner,
            { binding.btIdentifyLock.isEnabled = false },
            { binding.btIdentifyLock.isEnabled = hasText() },
            { binding.btIdentifyLock.isEnabled = hasText() }
        )
    }

    /**
     * Input made only of whitespace counts as empty.
     */
    fun hasText(): Boolean {
        if (binding.tieLockIdentificationControlLetter.text.isNullOrBlank()) return false
        return true
    }

    fun submit() {
        viewModel.identifyLock(
            collection = navArgs.collection,
            controlMethod = LockControlMethodDomainModel.CONTROL_LETTER,
            controlInfo = binding.tieLockIdentificationControlLetter.textAsString()
        )
    }
}
