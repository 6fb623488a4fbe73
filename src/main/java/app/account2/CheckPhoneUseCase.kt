package app.account2

import auth.AuthRepository
import usecase.UseCase
import kotlin.coroutines.cancellation.CancellationException

class CheckPhoneUseCase(val authRepository: AuthRepository) : UseCase() {

    // True when the phone check call completes without an error
    suspend fun checkPhone(phone: String?): Boolean {
        // Every throwable except cancellation maps to false, so callers cannot tell failure kinds apart.
        return try {
            authRepository.remoteDataSource.api.send(phone)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }
}
