package app.ui.support

import com.gardato.android.data.features.user.models.UserInfoApiModel
import user.info.UserInfoDataModel
import user.presentation.DeliveryInfo
import user.presentation.OpenRequest

/**
 * Maps the stored user info to its UI model; a missing address gives no delivery info.
 */
fun toUiModel(userInfo: UserInfoDataModel): OpenRequest =
    OpenRequest(
        id = userInfo.id,
        name = userInfo.firstName,
        email = userInfo.email,
        cellphone = userInfo.phoneNumber,
        deliveryInfo = userInfo.address?.let { DeliveryInfo(it.placeId, it.formattedAddress) },
        acceptsCommunications = userInfo.emailCommunicationsAccepted,
    )

/**
 * Maps the user info fetched from the API to its UI model; a missing location gives no delivery
 * info.
 */
fun toUiModel(userInfo: UserInfoApiModel): OpenRequest =
    OpenRequest(
        id = userInfo.id,
        name = userInfo.name,
        email = userInfo.email,
        cellphone = userInfo.phone,
        deliveryInfo = userInfo.location?.let { DeliveryInfo(it.code, it.formattedAddress) },
        acceptsCommunications = userInfo.acceptsEmailCommunications,
    )
