package app.auth.session

typealias LanguageCodeProviderImpl = LanguageCodeProvider
