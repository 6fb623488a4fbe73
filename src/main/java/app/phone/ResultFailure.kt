package app.phone

/** The phone typed isn't a valid number of the country picked. */
object ResultFailure : PhoneState() {
    override fun toString(): String = "ResultFailure"
}
