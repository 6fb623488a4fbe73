package app.openbox

/** What the stuck-package dialog asks of its fragment: to close, its steps done. */
enum class StuckPackageAction {
    DISMISS,
}
