/*
 * Renders one of five fixed pieces of alert content, picked by the id each companion instance
 * carries. Ids 0 and 2 show one string resource and ids 1 and 3 show another, all through text.
 * Any other id draws an image resource tinted with a color resource.
 */
package app.ui.compose5

import S.P2_2
import S.Z0_2
import a0.n_2
import a0.r_2
import kotlin.jvm.internal.Lambda

class AlertContentLambda(@JvmField val `$id`: Int) : Lambda<Unit>(2), Function2<n_2?,
	Int, Unit> {
	override fun invoke(composer: n_2?, changed: Int) {
		// Skip the whole group when nothing changed and the composer allows skipping
		if ((changed and 0xb) == 2) {
			val composerImpl = composer as r_2
			if (composerImpl.A()) {
				composerImpl.P()
				return
			}
		}
		when (`$id`) {
			0 -> {
				text(2132017878, composer)
			}
			1 -> {
				text(2132018110, composer)
			}
			2 -> {
				text(2132017878, composer)
			}
			3 -> {
				text(2132018110, composer)
			}
			else -> {
				Z0_2.a(b6.f_2.i0(2131232506, composer, 0), null, null, Q2.d_2.g(2131099806, composer), composer, 56, 4)
			}
		}
	}

	// Text with only the string resource set, all other parameters left at their defaults
	private fun text(resId: Int, composer: n_2?) {
		P2_2.b(ya.d_2.B(resId, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
			null, null, composer, 0, 0, 131070)
	}

	companion object {
		@JvmField
		val `textVariant`: AlertContentLambda = AlertContentLambda(0)

		@JvmField
		val `buttonVariant`: AlertContentLambda = AlertContentLambda(1)

		@JvmField
		val `secondaryVariant`: AlertContentLambda = AlertContentLambda(2)

		@JvmField
		val `tertiaryVariant`: AlertContentLambda = AlertContentLambda(3)

		@JvmField
		val `iconVariant`: AlertContentLambda = AlertContentLambda(4)
	}
}
