/*
 * An account event signalling successful verification, carrying the setup account info.
 */
package app.ui.verification

import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel

data class Verified(
    val setupAccount: SetupAccountInfoModel,
) : AccountEvent()
