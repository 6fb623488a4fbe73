/*
 * Declares one form-encoded POST that fetches raw bytes for a transaction's Bluetooth opening,
 * with the Response wrapper exposing the status.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface BluetoothApi {

    @FormUrlEncoded
    @POST("/consumers/v1/boxes/bluetooth-opening/")
    suspend fun getBluetoothOpening(
        @Field("transaction_id") transactionId: String
    ): Response<ByteArray>
}
