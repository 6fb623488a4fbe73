package app.splash.sources

/** Checks that a signed-in user is inside the service perimeter and acts on the result. */
interface PerimeterCheckUseCase {
    suspend operator fun invoke(checkAccessRights: Boolean)
}
