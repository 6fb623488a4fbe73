/*
 * UI effect carrying a link; toString prints it as OpenLink(link=...).
 */
package app.phoneauth

public data class OpenLinkEffect(
		private val link: String,
) : UiEvent() {
		public fun getLink(): String = link

		override fun toString(): String = "OpenLink(link=$link)"
}
