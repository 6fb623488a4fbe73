/*
 * View event carrying a link, printed by toString as OpenLink(link=...).
 */
package app.phoneauth

public data class OpenLinkEvent(
		private val link: String,
) : ViewEvent() {
		public fun getLink(): String = link

		override fun toString(): String = "OpenLink(link=$link)"
}
