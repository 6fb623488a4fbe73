/*
 * Draws one of several screen pieces, chosen by variant, from a single reusable (composer, Int)
 * function object. Most variants hand the composer and flags, with its lowest bit set, to a named
 * screen function. Variants 1 and 2 instead pass flags to painterResource as the resource and draw
 * the result through Z0_2.a. These are the only branches that read the changed argument.
 * TopBarContent builds variant 1 with its labelResId.
 */
package app.gardato.dialog

import S.Z0_2
import a0.n_2
import a0.r_2
import app.compat2.Divider
import app.compat2.currentStyle
import app.lockcode.ui.LockCodeContent
import app.theme.ThemeColors
import app.ui.compose4.Footer
import app.ui.screens.DefaultScreenPreview
import app.ui.screens.LoadingPlaceholder
import app.ui.screens2.CheckPhoneFirstPageHeader
import app.ui.screens2.CheckPhoneSecondPageHeader
import app.ui.screens2.CheckPhoneThirdPageHeader
import app.ui.screens2.HistoryEmptyState
import app.ui.screens3.BoxInstructionSteps
import app.ui.support.IncidentsEmptyState
import app.ui.support.SupportScreenContent
import app.ui.support.painterResource
import app.compose.screens.LoadingIndicator
import home.presentation.mappers.ErrorPlaceholder

class ScreenContentLambda(
    val flags: Int,
    val variant: Int,
) : (n_2, Int) -> Unit {

    override fun invoke(composer: n_2, changed: Int) {
        // Variants 0 through 14 each have their own branch, so else only runs for values outside
        // that range, such as 15 or -1.
        when (variant) {

            // flags or 1 sets the lowest bit before conversion: flags 6 becomes u0(7), and flags 7
            // stays u0(7).
            0 -> SupportScreenContent(composer, sc.b_2.u0(flags or 1))

            3 -> Divider(composer, sc.b_2.u0(flags or 1))

            10 -> BoxInstructionSteps(composer, sc.b_2.u0(flags or 1))

            12 -> LoadingIndicator(composer, sc.b_2.u0(flags or 1))

            5 -> IncidentsEmptyState(composer, sc.b_2.u0(flags or 1))

            4 -> HistoryEmptyState(composer, sc.b_2.u0(flags or 1))

            11 -> Footer(composer, sc.b_2.u0(flags or 1))

            9 -> DefaultScreenPreview(composer, sc.b_2.u0(flags or 1))

            8 -> LoadingPlaceholder(composer, sc.b_2.u0(flags or 1))

            6 -> ErrorPlaceholder(composer, sc.b_2.u0(flags or 1))

            2 -> {
                // Skips drawing when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                // This icon is padded by the current style's padding and tinted with the primary
                // theme color, unlike the variant 1 icon.
                val modifier = androidx.compose.foundation.layout.a_2.p(
                    m0.o_2.b,
                    currentStyle(composer).padding
                )
                Z0_2.a(
                    painterResource(flags, composer, 0),
                    null,
                    modifier,
                    ThemeColors.primaryColor,
                    composer,
                    56,
                    0
                )
            }

            13 -> CheckPhoneFirstPageHeader(
                composer,
                sc.b_2.u0(flags or 1),
            )

            14 -> CheckPhoneSecondPageHeader(
                composer,
                sc.b_2.u0(flags or 1),
            )

            1 -> {
                // Same guard as variant 2. With changed 2 the masked value is 2, so A() decides.
                // With changed 3 it is 3, so the icon is drawn.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as r_2
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return
                    }
                }
                // This variant passes no modifier and a 0L color, with 12 as the last argument
                // instead of 0.
                Z0_2.a(
                    painterResource(
                        flags,
                        composer,
                        0
                    ),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
            }

            7 -> LockCodeContent(composer, sc.b_2.u0(flags or 1))

            else -> CheckPhoneThirdPageHeader(
                composer,
                sc.b_2.u0(flags or 1),
            )
        }
    }
}
