/*
 * Navigation event that carries the survey address as a plain string.
 */
package app.lock.events

data class NavigateSurvey(val url: String) : LockNavigationEvent()
