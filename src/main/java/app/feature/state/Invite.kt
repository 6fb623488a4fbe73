/*
 * A HomeAction that pairs an InviteType with its link string.
 */
package app.feature.state

data class Invite(val type: InviteType, val link: String) : HomeAction()
