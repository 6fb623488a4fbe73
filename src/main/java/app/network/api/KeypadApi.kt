/*
 * Declares one PUT that updates a lock's keypad opening, addressed by string lock and opening ids,
 * with a model body serialized by the configured converter; it returns the resulting code model.
 */
package app.network.api

import com.gardato.android.data.features.lock.keypad.models.KeypadOpeningApiModel
import com.gardato.android.data.features.lock.keypad.models.KeypadOpeningCodeApiModel
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface KeypadApi {

    @PUT("/devices/api/v1/locks/{lock_id}/keypad-openings/{keypad_opening_id}")
    suspend fun updateKeypadOpening(
        @Path("lock_id") lockId: String,
        @Path("keypad_opening_id") keypadOpeningId: String,
        @Body body: KeypadOpeningApiModel,
    ): KeypadOpeningCodeApiModel
}
