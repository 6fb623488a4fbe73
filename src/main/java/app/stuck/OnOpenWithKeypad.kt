/*
 * Splash flow action carrying a survey URL and an app version string.
 */
package app.stuck

data class OnOpenWithKeypad(val urlSurvey: String, val appVersion: String) : SplashFlowAction()
