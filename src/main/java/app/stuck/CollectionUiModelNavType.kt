/*
 * Stores and restores a CollectionUiModel in a Bundle as a Parcelable under a key, and builds one
 * from a string by passing it with the class to Gson's b.
 */
package app.stuck

import android.os.Build
import android.os.Bundle
import ble.peripheral.BundleHelpers
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.google.gson.Gson
import j2.Y_2

class CollectionUiModelNavType(isNullableAllowed: Boolean) : Y_2<CollectionUiModel>(
    isNullableAllowed
) {

    override fun a(
        key: String,
        bundle: Bundle
    ): CollectionUiModel? {
        // API 33 and up read through BundleHelpers, while older levels use the deprecated
        // getParcelable; writing uses putParcelable on every level.
        return if (Build.VERSION.SDK_INT >= 33) {
            BundleHelpers.readParcelable(bundle, key) as CollectionUiModel?
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable(key)
        }
    }

    override fun c(value: String): CollectionUiModel =
        Gson().b(CollectionUiModel::class.java, value)

    override fun e(
        bundle: Bundle,
        key: String,
        value: CollectionUiModel
    ) = bundle.putParcelable(key, value)
}
