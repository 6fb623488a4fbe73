package app.autofix

/**
 * The answers of the auto-fix dialog about a failed opening. The first two start the auto fix
 * (their order matters: the code tells them apart by position).
 */
enum class AutoFixOption {
    OPEN_CODE_FAILED,
    OPEN_CODE_WORKED_OPEN_AND_CLOSED,
    RETRY,
    REOPEN,
    CANCEL_RETURN,
}
