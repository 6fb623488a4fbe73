/*
 * Suspend producer that asks the keypad repository to build a survey URL from the collection's id
 * and locker number plus the two given tokens. Whatever buildUrl returns is passed on untyped as
 * Any?.
 */
package app.lock.open

import app.config.SurveyParams
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel

internal class OpenRequestLambda(
    private val token: String,
    private val viewModel: OpenViewModel,
    private val sessionToken: String
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return viewModel.keypadRepository.buildUrl(
            SurveyParams(
                token = this.token,
                userId = viewModel.collection.id.toString(),
                lockerNumber = viewModel.collection.lockerNumber.toString(),
                lockCode = this.sessionToken
            )
        )
    }
}
