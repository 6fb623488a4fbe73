/*
 * Shows a list of items from RemoteConfigFragmentViewModel. onViewCreated attaches the list
 * adapter and spacing decoration and wires the retry button. It then observes the view model's
 * rendering state and submits each emitted list to the adapter.
 */
package com.gardato.common.android.presentation.features.remoteConfig

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.gardato.common.android.databinding.FragmentRemoteConfigBinding

import dagger.hilt.android.AndroidEntryPoint

import com.gardato.common.android.presentation.extensions.FragmentViewBindingDelegate

import kotlin.math.roundToInt

import app.list.ItemAdapter
import app.list.SpacingItemDecoration

@AndroidEntryPoint
class RemoteConfigFragment : Hilt_RemoteConfigFragment(0) {

    private val viewModel: RemoteConfigFragmentViewModel by viewModels()

    private val binding: FragmentRemoteConfigBinding by FragmentViewBindingDelegate(this, FragmentRemoteConfigBinding::bind)

    private val adapter = ItemAdapter { }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        with(binding) {
            items.adapter = adapter

            // Each spacing value is read with getDimension and rounded to whole pixels, so 12.6
            // becomes 13.
            items.addItemDecoration(
                SpacingItemDecoration(
                    resources.getDimension(2131166052).roundToInt(),
                    resources.getDimension(2131166053).roundToInt(),
                    resources.getDimension(2131166049).roundToInt()
                )
            )

            // Dispatches a back press to the hosting activity through its back-pressed dispatcher.
            retry.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        val uiState = viewModel.uiState
        val owner = viewLifecycleOwner
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment survives.
        uiState.rendering.observe(owner) { items -> adapter.submitList(items) }
        uiState.error.observe(owner) { }
    }
}
