/*
 * Adapts one callback into either a two-argument event handler or a composable content slot, with
 * kind selecting the branch. The two-argument invoke handles pointer changes and code updates
 * itself and hands every other kind to the Composer overload. That overload draws a list item,
 * animated text, a section, an icon or a floating button. Each composable branch first checks the
 * changed flags for skipping. Inside a replace group it asks the composer whether callback
 * changed, and reuses the remembered click action unless it did or nothing is stored yet. Group
 * start, changed check, remembered read and group end run in the same order on every pass so the
 * composer's slots line up.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.components.ComposeComponents
import app.environments2.ButtonContents
import app.flow.ClickLambda
import app.handlers.ButtonHandlerFactory
import app.iconstyle.IconColors
import app.icons.IconClickable
import app.text.StringResources
import app.theme.AppSize
import ui.common.SharedUtils
import app.ui.geometry.PackedOffset
import app.ui.input.PointerChange
import app.ui.screens.ScreenComposables
import app.ui.verification.CodeUpdated
import app.ui2.FloatingButton
import app.widgets.BundleUtils
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed at construction and picks one branch for the object's whole lifetime; callback is
 * the one function every branch forwards to, directly or through a built action.
 */
class ComposeSlotLambda(
    @JvmField val kind: Int,
    @JvmField val callback: Function1<Any?, Any?>,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Every branch returns Unit; whatever callback returns is discarded.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 treats p1 as a pointer change and hands its position, wrapped as
                // PackedOffset, to callback; p2 is not read.
                val change = p1 as PointerChange
                callback.invoke(PackedOffset(change.position))
                return Unit
            }

            18 -> {
                // Kind 18 expects the code string in p1 and a Boolean in p2, and delivers both as
                // one CodeUpdated value; an argument of another type makes the cast throw.
                val code = p1 as String
                callback.invoke(CodeUpdated(code, p2 as Boolean))
                return Unit
            }

            else -> {
                // Any other kind is a composable call: p1 must be the Composer and p2 the changed
                // flags as a Number, narrowed to Int.
                invoke(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Kinds 1 to 22 other than 18 have their own branch here; any other value, negative ones
     * included, falls to the floating-button branch at the end.
     */
    fun invoke(composer: Composer, changed: Int) {
        // Two integer constants passed on unchanged: contentDescription by kinds 7, 8, 14, 19 and
        // 20, iconHeight by kinds 1 to 6, 9, 10, 12, 13, 15 to 17 and 21; kinds 11, 22 and the
        // fallback use neither.
        val contentDescription = 2131232489
        val iconHeight = 2131232472
        // Composer.Empty is what rememberedValue returns for a slot never written, so each branch
        // compares against it by identity.
        val empty = Composer.Empty
        when (kind) {
            1 -> {
                // Skip check shared by every branch: the flags masked with 0xb must equal 2 and
                // the composer must allow skipping, and then nothing below runs. changed = 2 or 6
                // masks to 2 and may skip; changed = 3 masks to 3, so the body runs.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Label text is resolved from a resource id through the composer before the
                // replace group opens.
                val value = StringResources.resolve(2132017181, composer)
                // Each branch opens its group with a different fixed key, and the matching
                // endReplaceGroup must follow before the drawing call.
                composer.startReplaceGroup(1282817874)
                // composer.changed compares callback with the value kept from the last pass and
                // reports true when it differs; calling it before rememberedValue keeps the slot
                // order the same every time.
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                // The cached action is reused only while callback is unchanged and a value exists.
                // Otherwise SharedUtils.createAction builds one from code 2, callback and the
                // composer; the code number is what distinguishes the branches.
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) SharedUtils.createAction(2, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                // Kinds 1, 2, 3, 4, 10, 12, 13, 15, 16, 17 and 21 end with this same call shape
                // and differ only in label resource, group key and the factory and code that build
                // the action.
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            // Same as kind 1 apart from label, key and createAction code 18.
            2 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017492, composer)
                composer.startReplaceGroup(-514943546)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) SharedUtils.createAction(18, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            // Same as kind 1 apart from label, key and createAction code 23.
            3 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017803, composer)
                composer.startReplaceGroup(403677663)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) SharedUtils.createAction(23, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            // Builds its action with SharedUtils.createHandler code 0 instead of createAction.
            4 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017755, composer)
                composer.startReplaceGroup(933420866)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) SharedUtils.createHandler(0, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            // Kinds 5 to 9 draw animated text instead of a list item: the built action goes to
            // verifyTransactionPin, AppSize.standard to textColor, and the flags 384 and 88 are
            // passed as given.
            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017387, composer)
                val action = AppSize.standard
                composer.startReplaceGroup(-1013569476)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val verifyOtp = (
                    if (invalid || cached === empty) SharedUtils.createHandler(10, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                ScreenComposables.AnimatedText(
                    text = value,
                    textStyle = iconHeight,
                    textColor = action,
                    highlightedPhrase = 0L,
                    highlightDisabled = false,
                    verifyTransactionPin = verifyOtp,
                    modifier = null,
                    composer = composer,
                    changed = 384,
                    changed1 = 88,
                )
                return
            }

            // Same label resource as kinds 5 and 21; only the group key and createHandler code 19
            // differ from kind 5.
            6 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017387, composer)
                val action = AppSize.standard
                composer.startReplaceGroup(-513136884)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val verifyOtp = (
                    if (invalid || cached === empty) SharedUtils.createHandler(19, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                ScreenComposables.AnimatedText(
                    text = value,
                    textStyle = iconHeight,
                    textColor = action,
                    highlightedPhrase = 0L,
                    highlightDisabled = false,
                    verifyTransactionPin = verifyOtp,
                    modifier = null,
                    composer = composer,
                    changed = 384,
                    changed1 = 88,
                )
                return
            }

            // Like kind 5 but passes contentDescription as textStyle, with createHandler code 24.
            7 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017231, composer)
                val action = AppSize.standard
                composer.startReplaceGroup(1787005096)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val verifyOtp = (
                    if (invalid || cached === empty) SharedUtils.createHandler(24, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                ScreenComposables.AnimatedText(
                    text = value,
                    textStyle = contentDescription,
                    textColor = action,
                    highlightedPhrase = 0L,
                    highlightDisabled = false,
                    verifyTransactionPin = verifyOtp,
                    modifier = null,
                    composer = composer,
                    changed = 384,
                    changed1 = 88,
                )
                return
            }

            // Same as kind 7 apart from label, key and createHandler code 26.
            8 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017510, composer)
                val action = AppSize.standard
                composer.startReplaceGroup(-1872009976)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val verifyOtp = (
                    if (invalid || cached === empty) SharedUtils.createHandler(26, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                ScreenComposables.AnimatedText(
                    text = value,
                    textStyle = contentDescription,
                    textColor = action,
                    highlightedPhrase = 0L,
                    highlightDisabled = false,
                    verifyTransactionPin = verifyOtp,
                    modifier = null,
                    composer = composer,
                    changed = 384,
                    changed1 = 88,
                )
                return
            }

            // Animated text whose action comes from ButtonHandlerFactory.buildAction code 1; later
            // branches also use ButtonHandlerFactory.
            9 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017661, composer)
                val action = AppSize.standard
                composer.startReplaceGroup(-398866182)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val verifyOtp = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildAction(1, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                ScreenComposables.AnimatedText(
                    text = value,
                    textStyle = iconHeight,
                    textColor = action,
                    highlightedPhrase = 0L,
                    highlightDisabled = false,
                    verifyTransactionPin = verifyOtp,
                    modifier = null,
                    composer = composer,
                    changed = 384,
                    changed1 = 88,
                )
                return
            }

            // List item with its action from buildAction code 7.
            10 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017865, composer)
                composer.startReplaceGroup(-1474590998)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildAction(7, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            // No label is resolved; the action alone goes to ComposeComponents.section with flags
            // 0.
            11 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceGroup(-1973619827)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildAction(9, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                ComposeComponents.section(action, composer, 0)
                return
            }

            // List item with buildAction code 16.
            12 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132018188, composer)
                composer.startReplaceGroup(2000402022)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildAction(16, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            // List item with buildAction code 20.
            13 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017203, composer)
                composer.startReplaceGroup(-141121978)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildAction(20, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            // Icon-only item: null label, contentDescription and 107 take the places of the label,
            // iconHeight and 106 used by the text items; the action comes from buildIconAction
            // code 19.
            14 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceGroup(1983860701)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildIconAction(19, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(null, 0L, contentDescription, 0L, action, 0L, null, composer, 0, 107)
                return
            }

            // Kinds 15, 16 and 17 resolve the same label and differ only in group key and
            // buildButtonAction code 3, 4 or 6, so one text can lead to different actions.
            15 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017256, composer)
                composer.startReplaceGroup(-1287987949)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildButtonAction(3, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            16 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017256, composer)
                composer.startReplaceGroup(1233705332)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildButtonAction(4, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            17 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017256, composer)
                composer.startReplaceGroup(338722795)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildButtonAction(6, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            // Icon-only like kind 14, with buildButtonAction code 10; when called through the
            // two-argument invoke, kind 18 never reaches this method.
            19 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceGroup(-903595621)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildButtonAction(10, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(null, 0L, contentDescription, 0L, action, 0L, null, composer, 0, 107)
                return
            }

            // Same as kind 19 apart from key and buildButtonAction code 14.
            20 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceGroup(-170842591)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildButtonAction(14, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(null, 0L, contentDescription, 0L, action, 0L, null, composer, 0, 107)
                return
            }

            // Text item that shares kind 5's label resource; its action comes from
            // buildButtonAction code 19.
            21 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val value = StringResources.resolve(2132017387, composer)
                composer.startReplaceGroup(-1477519044)
                val invalid = composer.changed(callback)
                val cached = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST") val action = (
                    if (invalid || cached === empty) ButtonHandlerFactory.buildButtonAction(19, callback, composer) else cached
                ) as () -> Unit
                composer.endReplaceGroup()
                BundleUtils.item(value, 0L, iconHeight, 0L, action, 0L, null, composer, 0, 106)
                return
            }

            // Draws a clickable icon. The action is a ClickLambda created here and written back
            // with updateRememberedValue, so later passes reuse the same object until callback
            // changes.
            22 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // testTag lets UI tests find this icon by that string, so changing it breaks any
                // test that looks it up by that text.
                val modifier = Modifier.testTag("GardaToTopBarNavIconTestTag")
                composer.startReplaceGroup(-2009608048)
                val invalid = composer.changed(callback)
                var cached = composer.rememberedValue()
                if (invalid || cached === empty) {
                    // The new ClickLambda, built from code 12 and callback, is stored so the next
                    // pass reads it instead of Empty.
                    cached = ClickLambda(12, callback)
                    composer.updateRememberedValue(cached)
                }
                @Suppress("UNCHECKED_CAST") val action = cached as () -> Unit
                composer.endReplaceGroup()
                IconClickable.show(
                    action, modifier, false, null,
                    null, IconColors.icon, composer, 196656, 28
                )
                return
            }

            else -> {
                // Fallback for every other kind: same remember pattern with ClickLambda code 15,
                // but opened with startReplaceableGroup, so it must be closed with
                // endReplaceableGroup rather than endReplaceGroup.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                composer.startReplaceableGroup(883098538)
                val invalid = composer.changed(callback)
                var cached = composer.rememberedValue()
                if (invalid || cached === empty) {
                    cached = ClickLambda(15, callback)
                    composer.updateRememberedValue(cached)
                }
                @Suppress("UNCHECKED_CAST") val action = cached as () -> Unit
                composer.endReplaceableGroup()
                // Shows a floating button that gets the remembered action first and
                // ButtonContents.label as its content.
                FloatingButton.display(
                    action, null, null, null, 0L, 0L, null,
                    ButtonContents.label, composer, 12582912, 126
                )
                return
            }
        }
    }
}
