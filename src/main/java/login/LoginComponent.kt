package login

/** Implemented by the component of the auth module's login fragment, which injects nothing into it. */
interface LoginComponent
