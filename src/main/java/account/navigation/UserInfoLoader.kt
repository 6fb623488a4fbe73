/*
 * Fetches the account through the view model's repository and maps the response into a
 * UserInfoUiModel, copying the contact fields and the communications flag.
 */
package account.navigation

import auth.signup.request.FetchParams
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import app.navigation.events.UserInfoUiModel

class UserInfoLoader(
    private val viewModel: UserInfoViewModel,
) {
    suspend fun load(): UserInfoUiModel {
        val response = viewModel.repository.dispatch(FetchParams(false))

        val hasDeliveryInfo = response.deliveryInfo != null
        // With no delivery info the address is null; otherwise it is the delivery info's
        // formattedAddress.
        val locationAddress = if (hasDeliveryInfo) response.deliveryInfo?.formattedAddress else null

        return UserInfoUiModel(
            name = response.name,
            email = response.email,
            cellphone = response.cellphone,
            address = locationAddress,
            acceptsCommunications = response.acceptsCommunications,
        )
    }
}
