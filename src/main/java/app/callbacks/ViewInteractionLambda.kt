/*
 * Handles view-side callbacks for an AndroidComposeView, chosen by kind. Kind 0 answers focus
 * requests according to touch mode. Kind 1 turns key-down events into Compose focus moves and, for
 * Tab, can pass focus to a view outside this owner. Kind 2 runs an action on the view's handler
 * thread. Any other kind builds a TextInputSession in the given coroutine scope.
 */
package app.callbacks

import android.os.Looper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.focus.FocusDirection
import app.ui.screens3.IntsEqual
import inputmode.FocusRequest
import keyinput.KeyCodes
import keyinput.KeyEventWrapper
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class ViewInteractionLambda(
    val owner: AndroidComposeView,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val res = p1 as FocusRequest
                return when (res.code) {
                    // Code 1 reports touch mode. Code 2 requests focus from touch only when in
                    // touch mode and otherwise reports true. Any other code returns false.
                    1 -> owner.isInTouchMode
                    2 -> if (owner.isInTouchMode) owner.requestFocusFromTouch() else true
                    else -> false
                }
            }
            1 -> {
                val invoke = p1 as KeyEventWrapper
                val keyEvent = invoke.event
                val key = androidx.compose.ui.input.key.a_2.b(keyEvent)
                val dispatchKeyEvent: Boolean
                // Tab maps to direction 1, or 2 with Shift. The arrow keys and their numpad
                // variants map to 3 to 6, PageUp, MoveHome and MoveEnd map to 7, and the PageDown
                // keys map to 8. Example: Shift+Tab gives FocusDirection(2).
                val matches = when {
                    KeyCodes.matches(key, KeyCodes.TabKey) -> FocusDirection(if (keyEvent.isShiftPressed) 2 else 1)
                    KeyCodes.matches(key, KeyCodes.ArrowRightKey) -> FocusDirection(4)
                    KeyCodes.matches(key, KeyCodes.ArrowLeftKey) -> FocusDirection(3)
                    KeyCodes.matches(key, KeyCodes.ArrowUpKey) || KeyCodes.matches(key, KeyCodes.NumPadUpKey) -> FocusDirection(5)
                    KeyCodes.matches(key, KeyCodes.ArrowDownKey) || KeyCodes.matches(key, KeyCodes.NumPadDownKey) -> FocusDirection(6)
                    KeyCodes.matches(key, KeyCodes.PageUpKey) || KeyCodes.matches(
                        key,
                        KeyCodes.MoveHomeKey,
                    ) || KeyCodes.matches(key, KeyCodes.MoveEndKey) -> FocusDirection(7)
                    KeyCodes.matches(key, KeyCodes.PageDownKey) || KeyCodes.matches(key, KeyCodes.NumPadPageDownKey) -> FocusDirection(8)
                    else -> null
                }
                // Only key-down events move focus.
                if (matches != null && IntsEqual.isEqual(androidx.compose.ui.input.key.a_2.c(keyEvent), 2)) {
                    val onRequestFocusForOwner = owner.C()
                    val focusOwner = owner.focusOwner as androidx.compose.ui.focus.b_2
                    val searchResult = focusOwner.c(matches, onRequestFocusForOwner, DateChangeEvent(matches, 1))

                    // A null or true search result marks the key as handled. Only an explicit
                    // false continues, and only Tab directions go on to the view-level search;
                    // other directions return false.
                    if (searchResult != null && !searchResult) {
                        if (matches == FocusDirection(1) || matches == FocusDirection(2)) {
                            val focusDirection = checkNotNull(androidx.compose.ui.focus.a_2.w(matches)) {
                                "Invalid focus direction"
                            }.toInt()
                            val rect = checkNotNull(onRequestFocusForOwner?.let { androidx.compose.ui.graphics.a_2.x(it) }) {
                                "Invalid rect"
                            }
                            // Look for the next focusable view that is not a descendant of this owner.
                            var fromView: View? = owner
                            // Each pass searches from the previous hit. A hit inside owner
                            // restarts the search from that descendant, and reaching null or owner
                            // itself ends the loop.
                            search@ while (fromView != null) {
                                val rootView = owner.rootView as ViewGroup
                                fromView = FocusFinder.getInstance().findNextFocus(rootView, fromView, focusDirection)
                                if (fromView == null) {
                                    continue
                                }
                                if (fromView == owner) {
                                    break
                                }
                                var parent = fromView.parent
                                while (parent != null) {
                                    if (parent === owner) {
                                        continue@search
                                    }
                                    parent = parent.parent
                                }
                                break
                            }
                            // Coming back around to owner means no outside view was found.
                            if (fromView == owner) {
                                fromView = null
                            }
                            // If the outside view takes focus, the key is consumed.
                            if (fromView != null && androidx.compose.ui.focus.a_2.t(fromView, focusDirection, rect)) {
                                return true
                            }
                            // A false result from this focusOwner call still reports the key as
                            // handled.
                            if (!(owner.focusOwner as androidx.compose.ui.focus.b_2).a(matches, false, false)) {
                                return true
                            }
                            val fc = owner.focusOwner as androidx.compose.ui.focus.b_2
                            val conf = DateChangeEvent(matches, 0)
                            // Otherwise the search is repeated with no previous rect and
                            // DateChangeEvent(matches, 0), and a null result counts as handled.
                            return fc.c(
                                matches,
                                null,
                                conf,
                            ) ?: true
                        }
                        dispatchKeyEvent = false
                    } else {
                        dispatchKeyEvent = true
                    }
                } else {
                    dispatchKeyEvent = false
                }

                return dispatchKeyEvent
            }
            2 -> {
                val action = (p1 as () -> Unit)
                // The action runs inline when the current thread is on the handler's looper;
                // otherwise it is posted. With no handler the looper is null, so the action runs
                // inline only on a thread without a looper, and is not posted otherwise.
                val looper = owner.handler?.looper
                val current = Looper.myLooper()
                if (looper == current) {
                    action.invoke()
                } else {
                    owner.handler?.post(InvokeRunnable(action, 0))
                }
                return Unit
            }
            else -> {
                val j = p1 as CoroutineScope

                // Every call builds a new session over the owner's textInputService in the given
                // scope.
                return TextInputSession(
                    owner,
                    owner.textInputService,
                    j,
                )
            }
        }
    }
}
