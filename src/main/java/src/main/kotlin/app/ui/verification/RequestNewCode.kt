/*
 * An account event asking for a fresh code, carrying the setup account info.
 */
package app.ui.verification

import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel

data class RequestNewCode(
    val setupAccount: SetupAccountInfoModel,
) : AccountEvent()
