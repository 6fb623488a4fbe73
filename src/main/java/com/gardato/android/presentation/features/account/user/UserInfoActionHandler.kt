package com.gardato.android.presentation.features.account.user

import account.navigation.ActionUserInfoToLocationSelection
import account.navigation.ActionUserInfoToSetPassword
import account.navigation.ActionUserInfoToUpdateUserInfo
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.gardato.android.presentation.features.account.models.UserInfoField
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import com.google.firebase.analytics.FirebaseAnalytics
import userinfo.UserAction

/**
 * What the user's info screen's actions do: back leaves the screen, each entry opens its change,
 * and the deletion, which is tracked first, opens the account's deletion. The password's change
 * is given the account's phone.
 */
class UserInfoActionHandler(
    private val fragment: UserInfoFragment,
    private val analytics: FirebaseAnalytics,
) : (UserAction) -> Unit {

    override fun invoke(action: UserAction) {
        when (action) {
            is UserAction.GoBack -> fragment.findNavController().navigateUp()
            is UserAction.GoToDeleteAccount -> {
                analytics.logEvent("clicked_delete_account", null)
                navigate(ActionOnlyNavDirections(2131361914))
            }
            is UserAction.GoToUpdateEmail -> navigate(ActionUserInfoToUpdateUserInfo(UserInfoField.EMAIL))
            is UserAction.GoToUpdateLocation -> navigate(ActionUserInfoToLocationSelection(fragment.getString(2132017203)))
            is UserAction.GoToUpdateName -> navigate(ActionUserInfoToUpdateUserInfo(UserInfoField.NAME))
            is UserAction.GoToUpdatePassword ->
                navigate(ActionUserInfoToSetPassword(SetupAccountInfoModel(phoneNumber = action.phone)))
        }
    }

    /** Nothing opens once the fragment has left its activity. */
    private fun navigate(direction: NavDirections) {
        if (fragment.isAdded) fragment.findNavController().navigate(direction)
    }
}
