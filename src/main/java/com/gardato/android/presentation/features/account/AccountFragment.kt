package com.gardato.android.presentation.features.account

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.theme.AppTheme
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch

class AccountFragment(
    firebaseAnalytics: FirebaseAnalytics
): BaseComposeFragment(firebaseAnalytics) {

    private val viewModel: AccountFragmentViewModel by viewModels()

    @Composable
    override fun Content() {
        AppTheme {
            AccountScreen(viewModel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs in the ViewModel's scope on its navigator dispatcher, so the load outlives
        // view recreation and stops only when the ViewModel is cleared. Each new view launches it
        // again.
        viewModel.viewModelScope.launch(viewModel.navigator) {
            loadAccountFlow(viewModel)
        }
    }

}
