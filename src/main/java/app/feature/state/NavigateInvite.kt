/*
 * A HomeEvent with the same fields as the Invite action: an InviteType and a link.
 */
package app.feature.state

data class NavigateInvite(val type: InviteType, val link: String) : HomeEvent()
