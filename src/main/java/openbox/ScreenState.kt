package openbox

/**
 * The steps of the stuck-package dialog: its start (the first time), its retry (later times), the
 * confirmation that the door is to be opened again, and the end.
 */
enum class ScreenState {
    START,
    RETRY,
    CONFIRM,
    DONE,
}
