package app.update

/** The kind of in-app update the store offers for the running version. */
enum class UpdateStatus {
    NONE,
    FLEXIBLE,
    IMMEDIATE,
}
