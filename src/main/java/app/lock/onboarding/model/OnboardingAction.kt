package app.lock.onboarding.model

/** What the keypad's onboarding sheet's view model tells its screen, once. */
sealed class OnboardingAction {
    /** The sheet is done with: it closes. */
    object Close : OnboardingAction()
}
