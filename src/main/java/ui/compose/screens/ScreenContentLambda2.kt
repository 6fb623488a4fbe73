/*
 * Stores every argument of one LazyListComposables.LazyList call and repeats that call when
 * invoked, ignoring the changed argument it receives. The first flags word goes through
 * ComposeScreens.shuffleBits with bit 0 set, the second goes through it unchanged, and
 * defaultFlags is passed as stored.
 */
package ui.compose.screens

import composeutil.ComposeScreens
import gestures.FlingBehavior
import kotlin.jvm.internal.Lambda
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.VerticalArrangement
import lists.LazyListComposables
import modifier.HorizontalAlignment
import modifier.Modifier
import modifier.VerticalAlignment
import runtime.Composer

class ScreenContentLambda2(val modifier: Modifier?, val lazyState: LazyState?, val contentPadding: PaddingValues?, val reverseLayout: Boolean, val isVertical: Boolean, val flingBehavior: FlingBehavior?, val userScrollEnabled: Boolean, val beyondBoundsItemCount: Int, val horizontalAlignment: HorizontalAlignment?, val verticalArrangement: VerticalArrangement?, val verticalAlignment: VerticalAlignment?, val horizontalArrangement: HorizontalArrangement?, val content: ((Any?) -> Unit)?, val changedFlags: Int, val changedFlags2: Int, val defaultFlags: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val rendered = ComposeScreens.shuffleBits(changedFlags or 1)
        val rendered2 = ComposeScreens.shuffleBits(changedFlags2)
        LazyListComposables.LazyList(modifier, lazyState, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, beyondBoundsItemCount, horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content, composer, rendered, rendered2, defaultFlags)
    }

}
