package account.setup.state

/** One-off events of the personal information step. */
sealed class PersonalInformationEvent {
    /** The information couldn't be checked; message is the server's explanation, when it gave one. */
    data class ShowError(val message: String?) : PersonalInformationEvent()
}
