package app.signup

/** The outcomes of the code step that the screen tells the user about. */
enum class SendStatusKind {
    /** The code could not be checked: wrong, expired or never sent. */
    CODE_ERROR,

    /** The code was checked and is not the one sent. */
    CODE_REJECTED,

    /** The code could not be sent. */
    SEND_ERROR,
}
