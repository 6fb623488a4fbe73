/*
 * Shows the delete-account screen in the app theme, bound to a view model scoped to this fragment.
 * It reports a fixed screen name of its own in place of the base class's.
 */
package com.gardato.android.presentation.features.account.delete

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import app.compat2.DeleteAccountScreen
import theme.AppTheme as AppThemeWrapper

class DeleteAccountFragment(
    firebaseAnalytics: FirebaseAnalytics
): BaseComposeFragment(firebaseAnalytics) {

    private val viewModel: DeleteAccountViewModel by viewModels()

    @Composable
    override fun Content() {
        AppThemeWrapper {
            DeleteAccountScreen(viewModel)
        }
    }

    override fun getScreenName(): String {
        return "screen_view_delete_account"
    }

}
