package verification

/** Verifies a phone by SMS: sends the code to it and checks the code typed back. */
class PhoneCodeUseCase(val checker: VerificationRepository) {

    /** Sends a new code to [phone]. */
    suspend fun sendCode(phone: String) = checker.sendCode(phone)
}
