/*
 * Holds a modifier, an enabled flag and a content lambda so that a later composable call can pass
 * all three unchanged to CoroutineUtils.Toggle.
 */
package app.ui.buttons2

import androidx.compose.runtime.Composable
import app.ui.controls.CoroutineUtils
import m0.r_2

class ComposableCallWrapper2(
    val modifier: r_2,
    val enabled: Boolean,
    val content: Function1<Any?, Unit>
) {
    @Composable
    operator fun invoke() {
        CoroutineUtils.Toggle(this.modifier, this.enabled, this.content)
    }
}
