/*
 * Routes a replayed composable call to one of three targets by kind: 0 re-runs
 * ComposeScreensKt.ScreenScaffold with a content lambda, 1 re-runs ScreenComposables.ButtonIcon on
 * a RowScope, and any other value re-runs OpenBoxContent.Content with a modifier callback. The
 * untyped arg is cast to whatever its branch expects, so kind and arg must agree or the cast
 * throws.
 */
package app.gardato.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.openbox.OpenBoxContent
import app.ui.screens2.ScreenComposables
import app.ui.screens3.ComposeScreensKt
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class DispatchLambda private constructor(
    val kind: Int,
    val changed: Int,
    val flags: Int,
    val arg: Any
) : Function2<Composer, Int, Unit> {

    /**
     * The caller chooses kind here, so the function passed must have the type that kind's branch
     * casts to.
     */
    constructor(changed: Int, arg: Function<*>, flags: Int, kind: Int) : this(kind, changed, flags, arg)

    /**
     * Always builds kind 1, which pairs the RowScope with the ButtonIcon branch.
     */
    constructor(scope: RowScope, changed: Int, flags: Int) : this(1, changed, flags, scope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // In every branch the stored changed value is passed as a plain argument, while flags,
            // with the force bit set, becomes the changed mask.
            0 -> ComposeScreensKt.ScreenScaffold(
                this.changed, arg as Function2<Composer, Int, Unit>, composer, updateChangedFlags(flags or 1)
            )
            1 -> ScreenComposables.ButtonIcon(arg as RowScope, this.changed, composer, updateChangedFlags(flags or 1))
            else -> OpenBoxContent.Content(
                this.changed, arg as Function1<Modifier, Unit>, composer, updateChangedFlags(flags or 1)
            )
        }
    }
}
