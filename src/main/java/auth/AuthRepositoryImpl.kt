/*
 * Exposes a lazily read string and an AuthApi as the overridden properties of an AuthRepository.
 */
package auth

import api.AuthApi
import app.lazy.LazyValue

class AuthRepositoryImpl(override val api: LazyValue<String>, override val service: AuthApi) : AuthRepository
