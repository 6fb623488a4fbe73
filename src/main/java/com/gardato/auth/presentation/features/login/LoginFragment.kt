package com.gardato.auth.presentation.features.login

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import com.gardato.android.R
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme

/**
 * Fragmento de la pantalla de login.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Renderiza el contenido Compose de la pantalla de login dentro del tema de la app.
     */
    @Composable
    override fun renderContent() {
        // AppTheme wraps LoginContent so the Compose screen uses the app's theme.
        AppTheme {
            // Once logged in, the app goes on to its home screen.
            LoginContent { findNavController().navigate(R.id.action_loginFragment_to_homeFragment) }
        }
    }

    /**
     * This override only calls super and releases nothing itself.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
