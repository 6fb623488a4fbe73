/*
 * Enumerates three flows: sign-up, password reset and password update.
 */
package com.gardato.android.presentation.features.password.models

enum class NavigationFlow {
    SIGN_UP,
    RESET_PASSWORD,
    UPDATE_PASSWORD
}
