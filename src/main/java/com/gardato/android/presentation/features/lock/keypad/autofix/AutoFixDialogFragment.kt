/*
 * Shows the auto-fix options as full-screen Compose content inside a dialog, with navigation
 * arguments read lazily from the fragment's arguments.
 */
package com.gardato.android.presentation.features.lock.keypad.autofix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.google.firebase.analytics.FirebaseAnalytics
import app.autofix.AutoFixDialogFragmentArgs as AutoFixDialogArgs

class AutoFixDialogFragment(private val analytics: FirebaseAnalytics) : DialogFragment() {

    val args: AutoFixDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, rather than
        // when the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AutoFixOptions(this@AutoFixDialogFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists only once the dialog is started, so its size is set here;
        // removing the background lets the content fill the whole screen.
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
