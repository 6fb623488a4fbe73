/*
 * Shows the screen for editing one user info field in the app theme, bound to a view model scoped
 * to this fragment, which expects the field under "editField" in its saved state.
 */
package com.gardato.android.presentation.features.account.profile

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import theme.AppTheme
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics

class UpdateUserInfoFragment(
    firebaseAnalytics: FirebaseAnalytics
): BaseComposeFragment(firebaseAnalytics) {

    private val viewModel: UpdateUserInfoViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            UpdateUserInfoScreen(viewModel)
        }
    }
}
