package returns

/**
 * Status of a return as the API sends it; Moshi matches the wire value to the constant name.
 */
enum class ReturnStatus {
    CREATED,
    PENDING,
    EXPIRED,
    DELIVERED,
    COLLECTED
}
