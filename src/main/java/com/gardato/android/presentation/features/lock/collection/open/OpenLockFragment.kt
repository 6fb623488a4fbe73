/*
 * Shows the screen for opening one locker of a collection: it passes the navigation arguments into
 * a view model and renders that view model's results. onViewCreated seeds the view model, wires
 * the clicks, then observes openResult, stateResult and events, and only then calls load, so every
 * observer is in place before loading starts. Both dialogs raised by events end in submitCode,
 * which hands a code and a reason to the view model. When the state stream finishes, the app
 * returns to the pending collections list; the back button, or a true "collection_reported_issue"
 * flag on this screen's back stack entry, finishes the activity.
 */
package com.gardato.android.presentation.features.lock.collection.open

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseFragment
import com.gardato.android.presentation.databinding.FragmentOpenLockBinding
import com.gardato.android.presentation.features.lock.collection.open.dialog.confirmation.ConfirmCollectionDialogFragment
import com.gardato.android.presentation.features.lock.collection.open.dialog.openchat.OpenChatDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import actionbar.setSupportActionBar
import collection.CollectionStatus
import openlock.OpenLockFragmentArgs
import opening.OpenReason
import viewbinding.viewBinding

class OpenLockFragment(
    firebaseAnalytics: FirebaseAnalytics
) : BaseFragment(R.layout.fragment_open_lock, firebaseAnalytics) {

    private val navArgs: OpenLockFragmentArgs by navArgs()
    private val viewModel: OpenLockFragmentViewModel by viewModels()
    private val binding by viewBinding(FragmentOpenLockBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields are set on every view creation and before load, so load always sees the
        // current navigation arguments.
        viewModel.collection = navArgs.collection
        viewModel.controlMethod = navArgs.controlMethod
        viewModel.controlInfo = navArgs.controlInfo
        // A collection that is already FINISHED is opened again, so the reason is switched to
        // REOPEN. Otherwise the view model's own default reason stays.
        if (navArgs.collection.status == CollectionStatus.FINISHED){
            viewModel.openReason = OpenReason.REOPEN
        }

        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = getString(R.string.open_box_x, navArgs.collection.lockerNumber.toString())
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.btOpenLockSuccess.setOnClickListener { viewModel.onOpenSuccess() }
        binding.tvOpenLockCodeError.setOnClickListener {
            // Taps are ignored while openBusy is true, so a second reopen cannot start while one
            // is still running.
            if (viewModel.openBusy) {
                return@setOnClickListener
            }
            viewModel.reopen()
        }
        binding.btOpenLockProblem.setOnClickListener { }
        // This observer listens to the back stack entry rather than the view, so it fires when the
        // entry resumes. For example, another screen may store "collection_reported_issue" in this
        // entry's saved state and then pop back.
        findNavController().getBackStackEntry(R.id.openLockFragment).apply {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (savedStateHandle.contains("collection_reported_issue")) {
                        // Only an explicit true finishes the activity. A missing or false value
                        // leaves the screen open.
                        if (savedStateHandle.get<Boolean>("collection_reported_issue") == true) {
                            requireActivity().finish()
                        }
                    }
                }
            }
            lifecycle.addObserver(observer)
            // Detach the back stack entry observer together with the view
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removing the observer here stops a recreated view from adding a second
                    // observer to the same long-lived entry.
                    lifecycle.removeObserver(observer)
                }
            })
        }
        viewModel.openResult.observe(
            viewLifecycleOwner,
            onSuccess = { result ->
                binding.tvHelpMessage.isVisible = result.message != null
                binding.tvHelpMessage.text = result.message
                binding.pbOpenLockCode.isVisible = false
                binding.tvOpenLockCodeError.isVisible = false
            },
            onError = { exception, error ->
                binding.tvOpenLockCodeError.isVisible = true
                binding.tvOpenLockCodeError.text = exception.message ?: error.message
                binding.pbOpenLockCode.isVisible = false
            },
            onFinish = {
                binding.pbOpenLockCode.isVisible = false
            }
        )
        viewModel.stateResult.observe(
            viewLifecycleOwner,
            onSuccess = { result ->
                if (result.state == OpenLockState.TIMEOUT) {
                    viewModel.openReason = OpenReason.REOPEN
                    viewModel.reopen()
                }
            },
            onError = { _, _ ->
                binding.tvOpenLockCodeError.isVisible = true
            },
            onFinish = { navigateToPendingCollections() }

        )
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is OpenLockEvent.ShowOpenChatDialog -> {
                    showOpenChatDialog(it.reason)
                }
                is OpenLockEvent.ShowConfirmDialog -> {
                    showConfirmDialog(it.reason)
                }
            }
        }
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. Back cancels
        // in the view model and then finishes the whole activity, unlike the toolbar, which only
        // navigates up.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true) {
            viewModel.cancel()
            requireActivity().finish()
        }
        viewModel.load()
    }

    private fun showOpenChatDialog(reason: Int) {
        val dialog = OpenChatDialogFragment()

        // The code typed into the chat dialog is submitted with the reason carried by the event.
        dialog.onOpenChat = { code ->
            submitCode(code, reason)
        }

        dialog.show(parentFragmentManager, OpenChatDialogFragment::class.simpleName)
    }

    fun submitCode(code: String, reason: Int) {
        viewModel.submit(code, reason)
    }

    fun navigateToPendingCollections() {
        try {
            // Sets "collection_finished" to true on the pending collections entry so that screen
            // can read it when it resumes. The pop then returns to that screen and keeps it on the
            // stack. getBackStackEntry throws if the destination is not on the back stack, and the
            // catch branch then takes over.
            findNavController().getBackStackEntry(R.id.pendingCollectionsFragment).savedStateHandle.apply {
                set("collection_finished", true)
            }
            findNavController().popBackStack(R.id.pendingCollectionsFragment, false)
        } catch (e: Exception) {
            val navController = findNavController()
            if (navController.c(R.id.detailCollectionFragment)) {
                navController.d()
            }
            findNavController().r()
        }
    }

    fun showConfirmDialog(reason: Int) {
        val dialog = ConfirmCollectionDialogFragment()

        dialog.onAction = { action ->
            when (action) {
                // Confirming submits an empty code with the event's reason and then closes the
                // dialog. Any other action is not handled here, so the dialog stays open.
                ConfirmCollectionDialogAction.SUCCESS -> {
                    submitCode("", reason)
                    dialog.dismiss()
                }
            }
        }

        dialog.show(parentFragmentManager, ConfirmCollectionDialogFragment::class.simpleName)
    }
}
