package app.signup

/**
 * The locations a new account can pick from. The personal information step holds it; the
 * location itself reaches the step already picked, in the signup data.
 */
class CityModuleRepository
