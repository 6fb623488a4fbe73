/*
 * Shows the user info screen and turns values from other screens into one-off events for its view
 * model. When the view is created, observeFragmentResult is checked for three keys in turn: a
 * successful password change and an updated name or email each become a ShowMessage, and any
 * location result becomes LocationSelected. The screen gets the view model and an action handler.
 */
package com.gardato.android.presentation.features.account.user

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.gardato.android.R
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.android.presentation.features.account.models.UserInfoField
import com.google.firebase.analytics.FirebaseAnalytics
import navigation.observeFragmentResult
import theme.AppTheme
import userinfo.LocationSelected
import userinfo.ShowMessage

class UserInfoFragment(
    private val firebaseAnalytics: FirebaseAnalytics
) : BaseComposeFragment(firebaseAnalytics) {

    private val userInfoViewModel: UserInfoViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (observeFragmentResult<String>("RESULT_SET_PASSWORD") == "RESULT_SUCCESS") {
            userInfoViewModel.emitEvent(ShowMessage(getString(R.string.user_info_changed_password)))
        }
        // The when has no else branch, so each new UserInfoField value needs its own message here.
        observeFragmentResult<UserInfoField>("RESULT_UPDATED_FIELD")?.let {
            val message = when (it) {
                UserInfoField.NAME -> R.string.user_info_changed_name
                UserInfoField.EMAIL -> R.string.user_info_changed_email
            }
            userInfoViewModel.emitEvent(ShowMessage(getString(message)))
        }
        // Any non-null value counts, whether true or false.
        if (observeFragmentResult<Boolean>("LOCATION_SELECTION_RESULT") != null) {
            userInfoViewModel.emitEvent(LocationSelected)
        }
    }

    @Composable
    override fun Content() {
        AppTheme {
            UserInfoScreen(userInfoViewModel, UserInfoActionHandler(this, firebaseAnalytics))
        }
    }
}
