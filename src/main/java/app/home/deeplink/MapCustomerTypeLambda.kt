/*
 * Maps the customer's current status from the repository use case to the matching InviteType.
 * Because the when is exhaustive, any new CustomerStatus value needs its own branch here.
 */
package app.home.deeplink

import app.domain.CustomerStatus
import app.feature.state.InviteType
import com.gardato.android.presentation.features.home.HomeViewModel

suspend fun mapCustomerTypeLambda(viewModel: HomeViewModel): InviteType =
	when (viewModel.userRepository.customerStatusUseCase.getCustomerStatus()) {
		CustomerStatus.NONE -> InviteType.None
		CustomerStatus.FIRST_PICKUP -> InviteType.FirstPickup
		CustomerStatus.HAPPY_CUSTOMER -> InviteType.HappyCustomer
	}
