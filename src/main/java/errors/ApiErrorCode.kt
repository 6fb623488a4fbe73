package errors

/**
 * Error codes the API sends in the code field of an error body. Callers match a code by its
 * constant name; a code with no matching constant maps to UNKNOWN.
 */
enum class ApiErrorCode {
    INVALID_PASSWORD,
    INVALID_VERIFICATION_CODE,
    EXPIRED_VERIFICATION_CODE,
    USER_ALREADY_EXISTS,
    RETURN_HAS_ALREADY_EXPIRED,
    COLLECTION_NOT_AVAILABLE,
    COLLECTION_MAX_REOPENS_REACHED,
    COLLECTION_MAX_RETRIES_REACHED,
    LOCK_NOT_AVAILABLE,
    UNKNOWN,
}
