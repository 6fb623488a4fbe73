package analytics

/** The analytics helpers that the sign-up's view models reach through their component. */
object AppComponent {
    /** The "result" parameter of an attempt's event, as [analyticsResult] gives it. */
    fun toResultString(isSuccess: Boolean): String = analyticsResult(isSuccess)
}
