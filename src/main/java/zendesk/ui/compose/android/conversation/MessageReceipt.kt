/*
 * Draws the small status line shown with a chat message: an icon and a short label whose order,
 * alignment and animation depend on a MessageReceiptPosition. MessageReceipt hands everything to
 * MessageReceiptContent, which builds one Boolean transition from isShowing. That transition
 * drives both the row's vertical slide and the label's fade, and the row leaves composition once
 * the slide passes the visibility cutoff. Inbound positions put the icon first, while outbound
 * positions put the label first and give the icon a scale animation that pulses while sending and
 * settles once sent. The preview functions render each position with fixed colours.
 */
package zendesk.ui.compose.android.conversation

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import zendesk.ui.compose.android.R
import zendesk.ui.compose.android.common.model.MessageReceiptPosition
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.INBOUND
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.INBOUND_FAILED
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.OUTBOUND_FAILED
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.OUTBOUND_SENDING
import zendesk.ui.compose.android.common.model.MessageReceiptPosition.OUTBOUND_SENT
import zendesk.ui.compose.android.theme.MaxWeight
import zendesk.ui.compose.android.theme.MessageReceiptPivotFractionX
import zendesk.ui.compose.android.theme.MessageReceiptPivotFractionY
import zendesk.ui.compose.android.theme.MessageReceiptScaleTargetValue
import zendesk.ui.compose.android.theme.MessageReceiptTextSize
import zendesk.ui.compose.android.theme.UiComposeAndroidTheme
import zendesk.ui.compose.android.utils.PreviewThemes
import zendesk.ui.compose.android.utils.applyFontPadding
import zendesk.ui.compose.android.utils.mirror

/**
 * Public entry point; it forwards every argument unchanged, so all layout and animation rules live
 * in MessageReceiptContent.
 */
@Composable
fun MessageReceipt(
    text: String,
    labelColor: Color,
    iconColor: Color,
    position: MessageReceiptPosition,
    isShowing: Boolean,
    modifier: Modifier = Modifier
) {
    MessageReceiptContent(
        text = text,
        labelColor = labelColor,
        iconColor = iconColor,
        position = position,
        isShowing = isShowing,
        modifier = modifier
    )
}

@Composable
@Suppress("LongMethod")
private fun MessageReceiptContent(
    text: String,
    labelColor: Color,
    iconColor: Color,
    position: MessageReceiptPosition,
    isShowing: Boolean,
    modifier: Modifier = Modifier
) {
    @DrawableRes
    val iconResource = iconResource(position)
    // One transition is shared by the slide and the fade, so a single flip of isShowing starts
    // both, each with its own delay and duration.
    val transition = updateMessageReceiptTransition(isShowing)

    val messageReceiptOffsetY = animateMessageReceiptOffsetY(transition)

    // This when, iconResource and the branch below have no else, so the compiler requires each of
    // them to handle every position. Adding a position means updating all three. Inbound and
    // failed rows centre the icon against the label, while sending and sent rows align it to the
    // top.
    val verticalAlignment = when (position) {
        INBOUND, INBOUND_FAILED, OUTBOUND_FAILED -> Alignment.CenterVertically
        OUTBOUND_SENT, OUTBOUND_SENDING -> Alignment.Top
    }

    // Worked example, assuming the tween's default 300 ms duration. When showing, the offset waits
    // 600 ms, then moves linearly from -14dp to 0dp. It crosses -12dp after 2/14 of 300 ms, about
    // 43 ms, and only then is the row composed. When hiding, the offset starts at 0dp at once and
    // drops below -12dp after about 257 ms.
    if (isVisible(messageReceiptOffsetY)) {
        val animatedModifier = modifier.offset(y = messageReceiptOffsetY)

        Row(
            modifier = animatedModifier,
            verticalAlignment = verticalAlignment
        ) {
            // The alpha animation is registered only while the row is composed, so it takes part
            // in the transition only while the offset stays above the cutoff.
            val messageReceiptAlpha = animateTextAlpha(transition)

            when (position) {
                INBOUND, INBOUND_FAILED -> InboundMessage(
                    iconRes = iconResource,
                    iconColor = iconColor,
                    text = text,
                    labelColor = labelColor,
                    textAlpha = messageReceiptAlpha
                )
                OUTBOUND_SENDING, OUTBOUND_SENT, OUTBOUND_FAILED -> OutboundMessages(
                    iconRes = iconResource,
                    iconColor = iconColor,
                    text = text,
                    labelColor = labelColor,
                    textAlpha = messageReceiptAlpha,
                    position = position
                )
            }
        }
    }
}

/**
 * Inbound layout: the icon comes first and is not scaled. The text's start padding provides the
 * gap between icon and label.
 */
@Suppress("LongParameterList")
@Composable
private fun RowScope.InboundMessage(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    text: String,
    labelColor: Color,
    textAlpha: Float
) {
    MessageReceiptIcon(
        iconRes = iconRes,
        iconColor = iconColor,
        contentDescription = null,
        modifier = Modifier
    )

    MessageReceiptText(
        text = text,
        labelColor = labelColor,
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.zuic_spacing_xx_small))
            .alpha(textAlpha)
    )
}

/**
 * Outbound layout: the label comes first, padded at its end, and the icon follows. The icon gets
 * the position-dependent scale from animateScale and, for OUTBOUND_FAILED only, a horizontal
 * shift.
 */
@Suppress("LongParameterList")
@Composable
private fun RowScope.OutboundMessages(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    text: String,
    labelColor: Color,
    textAlpha: Float,
    position: MessageReceiptPosition
) {
    // This is read on every recomposition, so the graphicsLayer block below sees the current
    // frame's scale value.
    val scale = animateScale(position)
    MessageReceiptText(
        text = text,
        labelColor = labelColor,
        modifier = Modifier
            .alpha(textAlpha)
            .padding(end = dimensionResource(R.dimen.zuic_spacing_xx_small))
    )

    MessageReceiptIcon(
        iconRes = iconRes,
        iconColor = iconColor,
        contentDescription = null,
        modifier = Modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale

                // The icon scales around this fractional pivot rather than the default centre
                // (0.5, 0.5), so the pulse grows and shrinks toward that point.
                transformOrigin = TransformOrigin(
                    pivotFractionX = MessageReceiptPivotFractionX,
                    pivotFractionY = MessageReceiptPivotFractionY
                )
            }
            .offset(
                x = if (position == OUTBOUND_FAILED) {
                    dimensionResource(R.dimen.zuic_message_receipt_icon_start_padding)
                } else {
                    0.dp
                }
            )
    )
}

/**
 * Tinting with ColorFilter lets one drawable appear in any colour the caller passes. Both call
 * sites pass a null contentDescription, which Compose treats as a decorative image that
 * accessibility services skip.
 */
@Composable
private fun MessageReceiptIcon(
    @DrawableRes iconRes: Int,
    iconColor: Color,
    contentDescription: String?,
    modifier: Modifier = Modifier
) {
    val painter = painterResource(id = iconRes)
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.mirror(),
        colorFilter = ColorFilter.tint(iconColor)
    )
}

@Composable
private fun MessageReceiptText(
    text: String,
    labelColor: Color,
    modifier: Modifier = Modifier
) {
    // Font size comes from the theme constant, overriding whatever size LocalTextStyle carries.
    Text(
        text = text,
        modifier = modifier,
        color = labelColor,
        fontSize = MessageReceiptTextSize,
        style = LocalTextStyle.current.applyFontPadding()
    )
}

/**
 * Maps each position to its drawable. Both failed positions share one drawable, whatever the
 * direction.
 */
@DrawableRes
private fun iconResource(position: MessageReceiptPosition) =
    when (position) {
        INBOUND -> R.drawable.zuic_message_status_inbound
        OUTBOUND_SENDING -> R.drawable.zuic_message_status_outbound_sending
        OUTBOUND_SENT -> R.drawable.zuic_message_status_outbound_sending
        INBOUND_FAILED,
        OUTBOUND_FAILED -> R.drawable.zuic_message_status_outbound_failed
    }

// The receipt is hidden once it has slid almost fully out of view.
private fun isVisible(rowOffsetY: Dp): Boolean =
    rowOffsetY >= (-12).dp

@Composable
private fun updateMessageReceiptTransition(isShowing: Boolean): Transition<Boolean> {
    // updateTransition starts at its first targetState and keeps its state across recompositions.
    // As a result, a receipt first composed with isShowing = true appears without animating, and
    // only later changes animate.
    return updateTransition(
        targetState = isShowing,
        label = "MessageReceiptTransition"
    )
}

@Composable
private fun animateMessageReceiptOffsetY(
    transition: Transition<Boolean>
): Dp {
    // The delay applies only when the target is true: showing waits 600 ms before sliding, and
    // hiding starts immediately. No durationMillis is given, so the tween uses its default length.
    val offsetYSpecs: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Dp> = {
        tween(
            delayMillis = if (targetState) {
                600
            } else {
                0
            },
            easing = LinearEasing
        )
    }

    // Target offsets are 0dp when shown and -14dp when hidden, so hiding slides the row upward
    // until isVisible removes it.
    val messageReceiptOffsetY by transition.animateDp(
        transitionSpec = offsetYSpecs,
        label = "MessageReceiptOffset"
    ) { isShowing -> if (isShowing) 0.dp else (-14).dp }

    return messageReceiptOffsetY
}

@Composable
private fun animateTextAlpha(
    updateTransition: Transition<Boolean>
): Float {
    // This spec ignores targetState, so fading in and fading out both wait 300 ms and then take
    // 300 ms linearly.
    val animationSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Dp> = {
        tween(
            durationMillis = 300,
            delayMillis = 300,
            easing = LinearEasing
        )
    }

    // The fade is animated as a Dp between 0dp and 1dp, and its raw value is returned as the
    // alpha. This keeps the result in the 0 to 1 range that alpha accepts.
    val alphaAnimationTransition by updateTransition.animateDp(
        transitionSpec = animationSpec,
        label = "MessageReceiptTextAlpha"
    ) { isShowing -> if (isShowing) 1.dp else 0.dp }

    return alphaAnimationTransition.value
}

@Composable
private fun animateScale(position: MessageReceiptPosition): Float {
    // The infinite transition keeps running for as long as OutboundMessages is composed, whatever
    // the current position.
    val infiniteTransition = rememberInfiniteTransition(label = "InfiniteTransition")
    val pulsingTransition = updateTransition(
        targetState = position,
        label = "PulsingTransition"
    )
    // Moves from MaxWeight to MessageReceiptScaleTargetValue over 600 ms and back again in
    // reverse, so one full pulse cycle lasts 1200 ms.
    val infiniteScaleTransition by infiniteTransition.animateFloat(
        initialValue = MaxWeight,
        targetValue = MessageReceiptScaleTargetValue,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 600,
                easing = FastOutSlowInEasing
            ),
            RepeatMode.Reverse
        ),
        label = "InfiniteScale"
    )

    // Single pulse from the current pulsing scale when the position leaves the sending state
    val spec: @Composable Transition.Segment<MessageReceiptPosition>.() -> FiniteAnimationSpec<Float> = {
        tween(
            durationMillis = 600,

            easing = FastOutSlowInEasing
        )
    }
    // While the position is OUTBOUND_SENDING, this target follows the live pulse value. When the
    // position changes, the tween therefore starts from the pulse's current scale and eases to
    // MessageReceiptScaleTargetValue.
    val oneTimePulse by pulsingTransition.animateFloat(
        transitionSpec = spec,
        label = "PulsingScale"
    ) { if (it == OUTBOUND_SENDING) infiniteScaleTransition else MessageReceiptScaleTargetValue }

    // Sending shows the looping value directly and sent shows the single settling tween. Every
    // other position, including OUTBOUND_FAILED, gets MaxWeight with no easing, so the icon jumps
    // to it.
    return when (position) {
        OUTBOUND_SENDING -> infiniteScaleTransition
        OUTBOUND_SENT -> oneTimePulse
        else -> MaxWeight
    }
}

/**
 * Previews pass isShowing = true, so the initial transition state is already shown. The offset is
 * 0dp and the row renders without waiting out the 600 ms delay.
 */
@PreviewThemes
@Composable
private fun PreviewInboundMessageReceipt() {
    val inboundTextColor = colorResource(id = R.color.zuia_color_black_65p)
    val inboundIconColor = colorResource(id = R.color.zuia_color_black_65p)
    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = "Just now",
                labelColor = inboundTextColor,
                iconColor = inboundIconColor,
                position = INBOUND,
                isShowing = true
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewInboundFailedMessageReceipt() {
    val inboundTextColor = colorResource(id = R.color.zuia_color_red)
    val inboundIconColor = colorResource(id = R.color.zuia_color_red)
    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = "Failed",
                labelColor = inboundTextColor,
                iconColor = inboundIconColor,
                position = INBOUND_FAILED,
                isShowing = true
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewOutboundSendingMessageReceipt() {
    val outboundTextColor = colorResource(id = R.color.zuia_color_outbound_sending)
    val outboundIconColor = colorResource(id = R.color.zuia_color_outbound_sending)
    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = "Sending...",
                labelColor = outboundTextColor,
                iconColor = outboundIconColor,
                position = OUTBOUND_SENDING,
                isShowing = true
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewOutboundSentMessageReceipt() {
    // Unlike the other previews, the sent receipt uses different colours for its label and its
    // icon.
    val outboundTextColor = colorResource(id = R.color.zuia_color_black_65p)
    val outboundIconColor = colorResource(id = R.color.zuia_color_outbound_sent)
    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = "Sent",
                labelColor = outboundTextColor,
                iconColor = outboundIconColor,
                position = OUTBOUND_SENT,
                isShowing = true
            )
        }
    }
}

@PreviewThemes
@Composable
private fun PreviewOutboundFailedMessageReceipt() {
    val outboundTextColor = colorResource(id = R.color.zuia_color_red)
    val outboundIconColor = colorResource(id = R.color.zuia_color_red)
    UiComposeAndroidTheme {
        Surface {
            MessageReceipt(
                text = "Failed",
                labelColor = outboundTextColor,
                iconColor = outboundIconColor,
                position = OUTBOUND_FAILED,
                isShowing = true
            )
        }
    }
}
