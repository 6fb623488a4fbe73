package app.updatedefaults

/**
 * What a screen does by default once a flexible update has downloaded: it installs it at once,
 * which restarts the app. Screens that hold state the user could lose ask first instead.
 */
object InAppUpdatesDefaults : (() -> Unit) -> Unit {
    override fun invoke(completeUpdate: () -> Unit) = completeUpdate()
}
