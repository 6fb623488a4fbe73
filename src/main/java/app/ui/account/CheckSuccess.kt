/*
 * Result variant carrying the account setup info from a successful phone check.
 */
package app.ui.account

import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel

data class CheckSuccess(val accountInfo: SetupAccountInfoModel) : CheckPhoneResult()
