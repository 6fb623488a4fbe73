package verification

import app.auth.session.AccountSyncer
import app.auth.session.LanguageCodeProvider

/** What the language sync reads and sends with: the phone's language and the account's API. */
class VerificationDependencies(
    val languageProvider: LanguageCodeProvider,
    val accountSyncer: AccountSyncer,
)
