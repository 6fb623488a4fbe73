/*
 * Holds the arguments of one of two composable calls and replays that call when invoked: the first
 * constructor sets variant 1 for ScreenComposables.PhoneInputField, and the second sets variant 0
 * for LazyColumns.LazyColumn. Both constructors fill the same fields, so each field means
 * something different per variant, and invoke casts each one back to the type its constructor
 * took. The stored first flags word is passed with bit 0 set through ComposeScreens.shuffleBits,
 * the second word is passed unchanged, and the flags given to invoke are not read.
 */
package ui.compose.screens

import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel
import common.LazyColumns
import composeutil.ComposeScreens
import gestures.FlingBehavior
import kotlin.jvm.internal.Lambda
import layout.PaddingValues
import layout.VerticalArrangement
import modifier.HorizontalAlignment
import modifier.Modifier
import runtime.Composer
import screens.ScreenComposables
import text.KeyboardActions
import app.ui.callbacks.KeyboardOptions

class PhoneInputContentLambda : Lambda<Unit>, (Composer, Int) -> Unit {
    val variant: Int
    val changedFlags: Int
    val changedFlags2: Int
    /**
     * These are shared slots: model holds the view model or the LazyState, onClick holds the click
     * callback or the content padding, text holds the text or the vertical arrangement, inputState
     * holds the keyboard options or the horizontal alignment, and keyboardState holds the keyboard
     * actions or the fling behavior.
     */
    val model: Any?
    val onValueChange: ((Any?) -> Unit)?
    val state: Modifier?
    val enabled: Boolean
    /**
     * enabled holds enabled or reverseLayout, and readOnly holds readOnly or userScrollEnabled;
     * state is the modifier in both variants, and onValueChange is the value callback or the list
     * content.
     */
    val readOnly: Boolean
    val onClick: Any?
    val text: Any?
    val inputState: Any?
    val keyboardState: Any?

    constructor(model: PhoneInputViewModel?, onValueChange: ((Any?) -> Unit)?, state: Modifier?, onClick: (() -> Unit)?, text: String?, enabled: Boolean, readOnly: Boolean, inputState: KeyboardOptions?, keyboardState: KeyboardActions?, changedFlags: Int, changedFlags2: Int) : super(2) {
        variant = 1
        this.model = model
        this.onValueChange = onValueChange
        this.state = state
        this.onClick = onClick
        this.text = text
        this.enabled = enabled
        this.readOnly = readOnly
        this.inputState = inputState
        this.keyboardState = keyboardState
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    constructor(modifier: Modifier?, lazyState: LazyState?, contentPadding: PaddingValues?, reverseLayout: Boolean, verticalArrangement: VerticalArrangement?, horizontalAlignment: HorizontalAlignment?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: ((Any?) -> Unit)?, changedFlags: Int, changedFlags2: Int) : super(2) {
        variant = 0
        this.state = modifier
        this.model = lazyState
        this.onClick = contentPadding
        this.enabled = reverseLayout
        this.text = verticalArrangement
        this.inputState = horizontalAlignment
        this.keyboardState = flingBehavior
        this.readOnly = userScrollEnabled
        this.onValueChange = content
        this.changedFlags = changedFlags
        this.changedFlags2 = changedFlags2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                val lazyState = model as LazyState?
                val contentPadding = onClick as PaddingValues?
                val verticalArrangement = text as VerticalArrangement?
                val horizontalAlignment = inputState as HorizontalAlignment?
                val flingBehavior = keyboardState as FlingBehavior?
                val rendered = ComposeScreens.shuffleBits(changedFlags or 1)
                LazyColumns.LazyColumn(state, lazyState, contentPadding, enabled, verticalArrangement, horizontalAlignment, flingBehavior, readOnly, onValueChange, composer, rendered, changedFlags2)
            }
            else -> {
                val model = model as PhoneInputViewModel?
                val onClick = onClick as (() -> Unit)?
                val text = text as String?
                val keyboard = inputState as KeyboardOptions?
                val actions = keyboardState as KeyboardActions?
                val rendered = ComposeScreens.shuffleBits(changedFlags or 1)
                val modifier = state
                ScreenComposables.PhoneInputField(model, onValueChange, modifier, onClick, text, enabled, readOnly, keyboard, actions, composer, rendered, changedFlags2)
            }
        }
    }

}
