package account.setup.state

/** What is wrong with a form's field, if anything. */
enum class FieldValidationError {
    /** The field is fine. */
    None,

    /** The value isn't written the way the field needs, e.g. an email without its domain. */
    WrongFormat,

    /** The value belongs to another account already. */
    AlreadyInUse,
}
