package account.setup.state

/** The step of the account's setup that a form belongs to, which its title tells. */
enum class SetupStep {
    /** The new account's personal information. */
    PersonalInfo,
}
