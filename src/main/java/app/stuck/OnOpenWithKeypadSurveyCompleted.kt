/*
 * Splash flow action carrying a map whose keys and values are untyped.
 */
package app.stuck

data class OnOpenWithKeypadSurveyCompleted(val params: Map<*, *>) : SplashFlowAction()
