package auth

import app.lazy.LazyValue

/**
 * Repository built on a lazily resolved string and the AuthApi.
 */
class AuthRepositoryImpl(private val api: LazyValue<String>, private val authServiceDataProvider: AuthApi) : AuthRepository
