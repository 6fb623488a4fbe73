/*
 * Builds reusable composable lambdas that draw sample conversation screens: a navigation toolbar
 * titled "Acme", a full-width "New conversation" button, and two conversation list cells, each
 * cell wrapped in a Surface. Some lambdas are the content of others: the button uses
 * ConversationsListKt.lambda_2 for its label, and ConversationListCellKt.lambda_2 and lambda_4
 * wrap lambda_1 and lambda_3. Colours come from the value that composer.consume returns for
 * g0_2.a, cast to e0_2.
 */
package zendesk.ui.compose.android.conversations

import W.e0_2
import W.g0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import t0.u_2
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.conversation.NavigationToolbar
import zendesk.ui.compose.android.utils.floatResources

/**
 * Each field is made once by composableLambdaInstance, so every composition gets the same lambda
 * instance instead of a new one.
 */
internal object ComposableSingletons {

    object ConversationsListKt {

        /**
         * The first argument is the runtime's group key for this lambda and false marks it as not
         * tracked; the two colours are fields b and a of the consumed e0_2.
         */
        internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -254785436,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                NavigationToolbar(
                    title = "Acme",
                    backgroundColor = (composer.consume(g0_2.a) as e0_2).b,
                    contentColor = (composer.consume(g0_2.a) as e0_2).a,
                    onBackClick = {},
                )
            } else {
                // Skipping jumps over this group so that the runtime keeps the output it already
                // has.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        internal var lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
            1179672983,
            false,
        ) { rowScope: RowScope, composer: Composer, changed: Int ->
            if (changed and 0b1010001 != 0b0010000 || !composer.skipping) {
                Text(
                    text = "New conversation",
                    color = (composer.consume(g0_2.a) as e0_2).b,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

        internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1478856281,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // The padding comes before fillMaxWidth, so the button fills the width that is
                // left inside zuic_spacing_large on each side. Its container colour is field f.
                Button(
                    onClick = {},
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(R.dimen.zuic_spacing_large),
                            end = dimensionResource(R.dimen.zuic_spacing_large),
                        )
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = (composer.consume(g0_2.a) as e0_2).f,
                    ),
                    content = lambda_2,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
    }

    object ConversationListCellKt {

        internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1598225534,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // Sample cell with an empty url and 100 unread messages. The timestamp colour is
                // u_2.b applied to field o and the float read from the
                // zuic_conversation_list_cell_timestamp_alpha dimen.
                ConversationListCell(
                    url = "",
                    title = "Jordan",
                    message = "What can I help you with",
                    time = "Just now",
                    unreadMessages = 100,
                    unreadMessageBackgroundColor = (composer.consume(g0_2.a) as e0_2).o,
                    unreadMessageNumberColor = (composer.consume(g0_2.a) as e0_2).o,
                    timestampColor = u_2.b(
                        (composer.consume(g0_2.a) as e0_2).o,
                        floatResources(R.dimen.zuic_conversation_list_cell_timestamp_alpha),
                    ),
                    unreadMessageBubbleColor = u_2.d,
                    profileImageColor = u_2.e,
                    onClick = { },
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
            2050658493,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // Puts lambda_1 inside a Surface, so the cell is drawn on a surface instead of
                // bare.
                Surface(content = lambda_1)
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -1473206488,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // Same arguments as lambda_1 except for a much longer title and message, to show
                // the cell with text that may not fit.
                ConversationListCell(
                    url = "",
                    title = "Jordan has this super long name that never will be shown",
                    message = "What can I help you with long long long long long long long longlong long long long long long long",
                    time = "Just now",
                    unreadMessages = 100,
                    unreadMessageBackgroundColor = (composer.consume(g0_2.a) as e0_2).o,
                    unreadMessageNumberColor = (composer.consume(g0_2.a) as e0_2).o,
                    timestampColor = u_2.b(
                        (composer.consume(g0_2.a) as e0_2).o,
                        floatResources(R.dimen.zuic_conversation_list_cell_timestamp_alpha),
                    ),
                    unreadMessageBubbleColor = u_2.d,
                    profileImageColor = u_2.e,
                    onClick = { },
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
            839184675,
            false,
        ) { composer: Composer, changed: Int ->
            if (changed and 0b1011 != 0b0010 || !composer.skipping) {
                // Wraps lambda_3 in a Surface, just as lambda_2 wraps lambda_1.
                Surface(content = lambda_3)
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
    }
}
