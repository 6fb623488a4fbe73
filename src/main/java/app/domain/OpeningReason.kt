package app.domain

/**
 * Why a lock is asked to open again.
 */
enum class OpeningReason {
    OPEN,
    RETRY,
    REOPEN
}
