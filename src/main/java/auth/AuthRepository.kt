package auth

import api.AuthApi
import app.lazy.LazyValue

/**
 * What a token refresh needs: the lazily resolved client id and the authentication API.
 */
interface AuthRepository {
    val api: LazyValue<String>
    val service: AuthApi
}
