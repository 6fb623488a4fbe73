/*
 * Wraps a UserInfoUiModel for user details as a Composer subtype.
 */
package account.state

import app.navigation.events.UserInfoUiModel

data class Info(val user: UserInfoUiModel) : Composer()
