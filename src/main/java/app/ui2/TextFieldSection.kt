/*
 * Derives four values from a TextFieldInputState and hands them to the content callback: a
 * progress, a text color, a content color and an opacity. For each value, drawTextField maps the
 * current and the target state through its own table or callback. It passes each pair, with a spec
 * from TextFieldTransitionSpecs, to F0_2.b, then reads the results back. The two getters only
 * consume composition locals. drawTextField computes a dirty mask from the changed flags, skips
 * when every parameter reports unchanged, and registers itself to rerun with the same arguments
 * when its scope is invalidated.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

object TextFieldSection {
    @JvmStatic
    fun getLocalTextFieldState(composer: Composer): TextStyleHolder =
        composer.consume(LocalTextStyleHolder)

    @JvmStatic
    fun getLocalTextFieldStyle(composer: Composer): TextStyles =
        composer.consume(LocalTextStyles)

    fun drawTextField(
        inputState: TextFieldInputState,
        focusedTextColor: Long,
        unfocusedTextColor: Long,
        contentColor: (TextFieldInputState, Composer, Int) -> t0.u_2,
        showLabel: Boolean,
        content: (Float, t0.u_2, t0.u_2, Float, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1988729962)
        // Bits of dirty record which parameters changed since the last composition.
        var dirty = changed
        // Each parameter owns a three-bit field starting at bit 1. A field is filled only when the
        // caller left it at 0, writing 4 for changed or 2 for same, and shifting by 3 for each
        // further parameter (32/16, 256/128, up to 131072/65536).
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(inputState)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(focusedTextColor)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.changed(unfocusedTextColor)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composer.changedInstance(contentColor)) 2048 else 1024)
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composer.changed(showLabel)) 16384 else 8192)
        }
        if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
        }
        // 74898 equals 2+16+128+1024+8192+65536, the "same" marker of all six fields. 0x5b6db
        // keeps bit 0 and two bits of each field, so skipping needs every parameter to report same
        // with bit 0 clear. For example, a changed inputState writes 4, which the mask drops, so
        // the sum falls short and the body runs.
        if ((dirty and 0x5b6db) == 74898 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val transition = app.compose.lambdas2.F0_2.c(inputState, "TextFieldInputState", composer, dirty and 0xe or 0x30, 0)

            val progressSpec = TextFieldTransitionSpecs.progress
            // Every startReplaceableGroup below has a matching endReplaceableGroup in reverse
            // order. An early return between them would leave the composer's groups unbalanced.
            composer.startReplaceableGroup(-1338768149)
            val floatConverter = app.compose.lambdas2.J0_2.a
            composer.startReplaceableGroup(-142660079)
            val currentProgressState = transition.c() as TextFieldInputState
            composer.startReplaceableGroup(-1158004136)
            // Focused and UnfocusedNotEmpty both map to 1, and UnfocusedEmpty maps to 0. For
            // example, current UnfocusedEmpty with target Focused gives the pair 0 to 1, while
            // Focused to UnfocusedNotEmpty gives 1 to 1.
            val initialProgress = when (currentProgressState) {
                TextFieldInputState.Focused -> 1.0f
                TextFieldInputState.UnfocusedEmpty -> 0.0f
                TextFieldInputState.UnfocusedNotEmpty -> 1.0f
            }
            composer.endReplaceableGroup()
            val targetState = transition.d
            val targetProgressState = targetState.value as TextFieldInputState
            composer.startReplaceableGroup(-1158004136)
            val targetProgress = when (targetProgressState) {
                TextFieldInputState.Focused -> 1.0f
                TextFieldInputState.UnfocusedEmpty -> 0.0f
                TextFieldInputState.UnfocusedNotEmpty -> 1.0f
            }
            composer.endReplaceableGroup()
            val progress = app.compose.lambdas2.F0_2.b(
                transition,
                initialProgress,
                targetProgress,
                progressSpec.invoke(transition.f(), composer, 0) as app.compose.lambdas2.F_2,
                floatConverter,
                composer,
                196608,
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            val opacitySpec = TextFieldTransitionSpecs.opacity
            composer.startReplaceableGroup(-1338768149)
            composer.startReplaceableGroup(-142660079)
            val currentOpacityState = transition.c() as TextFieldInputState
            composer.startReplaceableGroup(-1376159017)
            // UnfocusedEmpty maps to 0 only when showLabel is true, and UnfocusedNotEmpty is
            // always 0. For example, with showLabel = true, Focused to UnfocusedEmpty gives 1 to
            // 0, while with showLabel = false it stays 1 to 1.
            val initialOpacity = when (currentOpacityState) {
                TextFieldInputState.Focused -> 1.0f
                TextFieldInputState.UnfocusedEmpty -> if (!showLabel) 1.0f else 0.0f
                TextFieldInputState.UnfocusedNotEmpty -> 0.0f
            }
            composer.endReplaceableGroup()
            val targetOpacityState = targetState.value as TextFieldInputState
            composer.startReplaceableGroup(-1376159017)
            val targetOpacity = when (targetOpacityState) {
                TextFieldInputState.Focused -> 1.0f
                TextFieldInputState.UnfocusedEmpty -> if (!showLabel) 1.0f else 0.0f
                TextFieldInputState.UnfocusedNotEmpty -> 0.0f
            }
            composer.endReplaceableGroup()
            val opacity = app.compose.lambdas2.F0_2.b(
                transition,
                initialOpacity,
                targetOpacity,
                opacitySpec.invoke(transition.f(), composer, 0) as app.compose.lambdas2.F_2,
                floatConverter,
                composer,
                196608,
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            val textColorSpec = TextFieldTransitionSpecs.textColor
            composer.startReplaceableGroup(-1939694975)
            val colorSpaceState = targetState.value as TextFieldInputState
            composer.startReplaceableGroup(-1490209928)
            // Only Focused selects focusedTextColor, and both unfocused states use
            // unfocusedTextColor. The target state's color decides textColorSpace.
            val colorSpaceTextColor =
                if (colorSpaceState == TextFieldInputState.Focused) focusedTextColor else unfocusedTextColor
            composer.endReplaceableGroup()
            val textColorSpace = t0.u_2.f(colorSpaceTextColor)
            composer.startReplaceableGroup(1157296644)
            // The converter built from textColorSpace is kept in the composer slot. It is rebuilt
            // only when textColorSpace changes, or on first composition when the slot holds
            // Composer.Empty.
            val textColorSpaceChanged = composer.changed(textColorSpace)
            var textColorConverter = composer.rememberedValue()
            if (textColorSpaceChanged || textColorConverter === Composer.Empty) {
                textColorConverter = app.ui.lambdas.F_2.J.invoke(textColorSpace) as app.compose.lambdas2.I0_2
                composer.updateRememberedValue(textColorConverter)
            }
            composer.endReplaceableGroup()
            val textConverter = textColorConverter as app.compose.lambdas2.I0_2
            composer.startReplaceableGroup(-142660079)
            val currentTextState = transition.c() as TextFieldInputState
            composer.startReplaceableGroup(-1490209928)
            val initialTextColor =
                if (currentTextState == TextFieldInputState.Focused) focusedTextColor else unfocusedTextColor
            composer.endReplaceableGroup()
            val targetTextState = targetState.value as TextFieldInputState
            composer.startReplaceableGroup(-1490209928)
            val targetTextColor =
                if (targetTextState == TextFieldInputState.Focused) focusedTextColor else unfocusedTextColor
            composer.endReplaceableGroup()
            val textColor = app.compose.lambdas2.F0_2.b(
                transition,
                t0.u_2(initialTextColor),
                t0.u_2(targetTextColor),
                textColorSpec.invoke(transition.f(), composer, 0) as app.compose.lambdas2.F_2,
                textConverter,
                composer,
                229376,
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            val contentColorSpec = TextFieldTransitionSpecs.contentColor
            // Keeps contentColor's field (0x1c00) and adds 0x180. After shr 6 and 0x70 the 0x180
            // is masked away, leaving contentColor's field in the 0x70 slot; for example, dirty
            // holding 2048 passes 32.
            val contentColorChanged = dirty and 0x1c00 or 0x180
            composer.startReplaceableGroup(-1939694975)
            // contentColor is invoked here for the target state only to derive contentColorSpace.
            // It is invoked twice more below for the current and target colors.
            val contentColorSpace = t0.u_2.f(
                contentColor.invoke(
                    targetState.value as TextFieldInputState,
                    composer,
                    contentColorChanged shr 6 and 0x70,
                ).a
            )
            composer.startReplaceableGroup(1157296644)
            val contentColorSpaceChanged = composer.changed(contentColorSpace)
            var contentColorConverter = composer.rememberedValue()
            if (contentColorSpaceChanged || contentColorConverter === Composer.Empty) {
                contentColorConverter = app.ui.lambdas.F_2.J.invoke(contentColorSpace) as app.compose.lambdas2.I0_2
                composer.updateRememberedValue(contentColorConverter)
            }
            composer.endReplaceableGroup()
            val contentConverter = contentColorConverter as app.compose.lambdas2.I0_2
            composer.startReplaceableGroup(-142660079)
            val currentContentState = transition.c() as TextFieldInputState
            // Reduces to (dirty and 0x1c00) shr 6. shl 3 moves the field into 0xe000 and drops the
            // 0x180, and 0xc40 contributes only 6 after shr 9, which and 0x70 clears. For example,
            // 2048 again becomes 32.
            val contentColorFlags = (contentColorChanged shl 3 and 0xe000 or 0xc40) shr 9 and 0x70
            val contentColorAnimation = app.compose.lambdas2.F0_2.b(
                transition,
                contentColor.invoke(currentContentState, composer, contentColorFlags),
                contentColor.invoke(targetState.value as TextFieldInputState, composer, contentColorFlags),
                contentColorSpec.invoke(transition.f(), composer, 0) as app.compose.lambdas2.F_2,
                contentConverter,
                composer,
                229376,
            )
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // The four results are passed in the order progress, text color, content color,
            // opacity. dirty shr 3 and 0xe000 moves content's own field down from 0x70000, so
            // 131072 becomes 16384.
            content(
                progress.M.value as Float,
                textColor.M.value as t0.u_2,
                contentColorAnimation.M.value as t0.u_2,
                opacity.M.value as Float,
                composer,
                dirty shr 3 and 0xe000,
            )
        }
        // The restart reruns drawTextField with the captured arguments and changed or 1. Bit 0 is
        // in the skip mask but not in 74898, so a restart never takes the skip branch.
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            drawTextField(
                inputState,
                focusedTextColor,
                unfocusedTextColor,
                contentColor,
                showLabel,
                content,
                nextComposer,
                changed or 1,
            )
        }
    }
}
