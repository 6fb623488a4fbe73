/*
 * Hosts the Compose phone-entry screen in a Hilt-injected fragment. onCreate reads the optional
 * initial number and the editable and keyboard flags from the arguments. RenderContent then passes
 * them into PhoneInputScreen inside the app theme, along with navigation, back and fragment-result
 * callbacks and a Hilt view model. onCreate therefore has to run before composition.
 */
package com.gardato.auth.presentation.common.compose.phone

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.fragment.findNavController
import app.theme.AppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneInputFragment : Hilt_PhoneInputFragment() {

    private var initialValue: String? = null
    /**
     * This field is backed by Compose state, so a change to it recomposes the screen; the other
     * two fields are plain and read at render time.
     */
    private var isEditable by mutableStateOf(true)
    private var showKeyboard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialValue = arguments?.getString("INITIAL_VALUE", null)
        isEditable = arguments?.getBoolean("IS_EDITABLE", true) ?: true
        showKeyboard = arguments?.getBoolean("SHOW_KEYBOARD", true) ?: true
    }

    @Composable
    override fun RenderContent() {
        AppTheme {
            PhoneInputScreen(
                navigate = { route, delegate ->
                    findNavController().navigateWithResult(
                        route = route,
                        delegate = delegate
                    )
                },
                goBack = { findNavController().popBackStack() },
                resultListener = { requestKey, listener ->
                    setFragmentResultListener(requestKey) { reqKey, result ->
                        listener (reqKey, result.toFragmentResult())
                    }
                },
                viewModel = hiltViewModel(),
                blockingRequest = remember {
                    // remember keeps the same BlockingRequest across recompositions instead of
                    // making a new one on each render.
                    BlockingRequest()
                },
                initialValue = initialValue ?: "",
                isEditable = isEditable,
                showKeyboard = showKeyboard
            )
        }
    }

}
