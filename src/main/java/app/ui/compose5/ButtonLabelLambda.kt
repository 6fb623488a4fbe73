/*
 * Supplies button label content through six shared instances, each composing a string resource
 * chosen by its id. Even ids show one resource and odd ids show another, so the six variants
 * reduce to two labels. Every label goes through the same label helper.
 */
package app.ui.compose5

import G.B0_2
import S.P2_2
import a0.n_2
import a0.r_2
import kotlin.jvm.internal.Lambda

class ButtonLabelLambda(@JvmField val `$id`: Int) : Lambda<Unit>(3), Function3<B0_2,
	n_2?, Int, Unit> {
	override fun invoke(
		scope: B0_2,
		composer: n_2?,
		changed: Int
	) {
		// Skip the whole group when nothing changed and the composer allows skipping
		if ((changed and 0x51) == 16) {
			val composerImpl = composer as r_2
			if (composerImpl.A()) {
				composerImpl.P()
				return
			}
		}
		when (`$id`) {
			0 -> {
				label(2132017242, composer)
			}
			1 -> {
				label(2132017821, composer)
			}
			2 -> {
				label(2132017242, composer)
			}
			3 -> {
				label(2132017821, composer)
			}
			4 -> {
				label(2132017242, composer)
			}
			else -> {
				label(2132017821, composer)
			}
		}
	}

	// Button text with only the string resource set, all other parameters left at their defaults
	private fun label(resId: Int, composer: n_2?) {
		P2_2.b(ya.d_2.B(resId, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
			null, null, composer, 0, 0, 131070)
	}

	companion object {
		@JvmField
		val `textButtonVariant`: ButtonLabelLambda = ButtonLabelLambda(0)

		@JvmField
		val `buttonVariant`: ButtonLabelLambda = ButtonLabelLambda(1)

		@JvmField
		val `secondaryTextButtonVariant`: ButtonLabelLambda = ButtonLabelLambda(2)

		@JvmField
		val `secondaryButtonVariant`: ButtonLabelLambda = ButtonLabelLambda(3)

		@JvmField
		val `tertiaryTextButtonVariant`: ButtonLabelLambda = ButtonLabelLambda(4)

		@JvmField
		val `tertiaryButtonVariant`: ButtonLabelLambda = ButtonLabelLambda(5)
	}
}
