/*
 * A use case that passes phone, code and password to client.g, then calls login on client.d_3 with
 * the phone and password.
 */
package app.account2

import app.ui.state.LoginCredentials
import app.usecase.UseCase
import com.facebook.d_2
import com.facebook.g

internal class LoginSubmitAction(
    val client: d_2,
) : UseCase<PhoneVerificationParams, Unit>() {
    override suspend fun execute(params: PhoneVerificationParams) {
        client.g(params.phone, params.code, params.password)
        // A null d_3 throws IllegalStateException, after g has already run.
        checkNotNull(client.d_3).login(
            LoginCredentials(
                params.phone,
                params.password,
            ),
        )
    }
}
