/*
 * An invite action that carries a URL, which has a fixed default.
 */
package app.nps3

data class SendInvitation(val url: String = "https://links.example/nps-invite") : InviteAction()
