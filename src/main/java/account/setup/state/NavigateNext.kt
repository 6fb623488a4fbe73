/*
 * Event that carries the collected setup account info to the next step.
 */
package account.setup.state

import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel

data class NavigateNext(val data: SetupAccountInfoModel) : PersonalInformationEvent()
