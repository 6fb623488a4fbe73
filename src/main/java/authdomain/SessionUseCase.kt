package authdomain

/** The session's use case is the holder of the session repository's token flow. */
typealias SessionUseCase = app.ui.state.RepositoryFlowHolder
