package app.lock.onboarding.model

/** The onboarding's preference could not be read or written: the screen says so. */
object OnboardingErrorAction : OnboardingAction()
