/*
 * Holds the arguments of one composable call so that call can be run again. A constructor stores
 * up to four values, two flag integers and a variant number. invoke, called with a Composer,
 * switches on the variant, casts the four slots back to that composable's parameter types and
 * calls it. The slots subject, content, modifier and callback are untyped, so which value lands in
 * which slot depends on the constructor chosen and must match the casts in the branch for that
 * variant. Every field is set once in a constructor and never changed, so one instance repeats the
 * same call each time it is invoked.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import collection.ScreenComposables
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.lock.ble.notpickup.NotPickupCollectionViewModel
import com.gardato.android.presentation.features.lock.ble.permission.PermissionViewModel
import com.gardato.android.presentation.features.returns.cancel.CancelDeliveryViewModel
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel
import confirm.DialogContent
import container.ContainerLayouts
import decoration.InputDecoration
import app.ui.screens3.ComposeScreensKt
import dialogs.DialogScreens
import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import material.ColorPalette
import material.Dialogs
import material.MessageHostState
import material.ShapeSet
import material.Theming
import material.TypeScale
import message.MessageScreens
import collection.detail.CollectionMethod
import model.StatusUiState
import app.ui.verification.VerifyPhoneUiState
import popup.DialogSettings
import popup.PopupPositioner
import popup.PopupSettings
import popup.Popups
import prefetch.PrefetchState
import app.ui.support.ComposeSupportKt
import screens.ComposeScreens
import state.ContainerState
import status.StatusScreens
import style.DialogStyle
import theme.PanelState
import theme.ThemeColors
import theme.ThemeShapes
import theme.ThemeTypography
import tooltip.TooltipAlignment
import transfer.CollectionTransferType
import home.presentation.mappers.ComposeErrors

/**
 * Restart lambda shared by several composables: [variant] selects the composable that is
 * invoked again with the captured arguments and the stored change flags.
 */
class ScreenContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * Selects the branch taken in invoke. The first two constructors fix it at 10 and 11, and the
     * other constructors take it from the caller.
     */
    @JvmField
    val variant: Int

    /**
     * The four Any? slots hold whatever the chosen composable expects. A slot named modifier can
     * hold a value that is not a Modifier, such as ThemeShapes, TypeScale, PanelState or a
     * Function0, so read each slot's role from its branch in invoke, not from its name.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val content: Any?

    @JvmField
    val modifier: Any?

    @JvmField
    val callback: Any?

    @JvmField
    val changed: Int

    /**
     * Passed to the composable exactly as stored, while changed has its lowest bit set and goes
     * through ComposeScreens.shuffleBits first.
     */
    @JvmField
    val changedDefault: Int

    /**
     * Binds the tooltip case: model goes into subject, onClick into content and alignment into
     * callback, the same slots that branch 10 reads back.
     */
    constructor(
        model: CollectionStatusUiModel?,
        onClick: Function1<*, *>?,
        modifier: Modifier?,
        alignment: TooltipAlignment?,
        changed: Int,
        changedDefault: Int,
    ) : super(2) {
        // Fixed here, so every instance built through this overload reruns
        // CollectionTransferTooltip.
        this.variant = 10
        this.subject = model
        this.content = onClick
        this.modifier = modifier
        this.callback = alignment
        this.changed = changed
        this.changedDefault = changedDefault
    }

    /**
     * Binds the review screen case. onBack goes into callback and panelState into modifier,
     * matching the casts in branch 11.
     */
    constructor(
        transferType: CollectionTransferType?,
        onSelect: Function1<*, *>?,
        onBack: Function0<*>?,
        panelState: PanelState?,
        changed: Int,
        changedDefault: Int,
    ) : super(2) {
        this.variant = 11
        this.subject = transferType
        this.content = onSelect
        this.callback = onBack
        // Branch 11 casts modifier to PanelState, so panelState must be stored here; a non-null
        // value of another type in this slot would throw ClassCastException when invoked.
        this.modifier = panelState
        this.changed = changed
        this.changedDefault = changedDefault
    }

    /**
     * General overload: the parameter order only fixes where each argument is stored. The caller
     * supplies variant and must pick one whose branch casts each slot to the type placed there.
     */
    constructor(
        subject: Any?,
        callback: Any?,
        modifier: Any?,
        content: Any?,
        changed: Int,
        changedDefault: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.subject = subject
        this.callback = callback
        this.modifier = modifier
        this.content = content
        this.changed = changed
        this.changedDefault = changedDefault
    }

    /**
     * Fills the same slots as the general overload, but content must be a Function.
     */
    constructor(
        subject: Any?,
        callback: Any?,
        content: Function<*>?,
        modifier: Any?,
        changed: Int,
        changedDefault: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.subject = subject
        this.callback = callback
        this.content = content
        this.modifier = modifier
        this.changed = changed
        this.changedDefault = changedDefault
    }

    /**
     * The callback, Modifier, subject, content order mirrors the parameter order of branches 1 and
     * 4, which read the slots in that sequence.
     */
    constructor(
        callback: Function0<*>?,
        modifier: Modifier?,
        subject: Any?,
        content: Function2<*, *, *>?,
        changed: Int,
        changedDefault: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.callback = callback
        this.modifier = modifier
        this.subject = subject
        this.content = content
        this.changed = changed
        this.changedDefault = changedDefault
    }

    /**
     * This Modifier-first order mirrors branches 2, 7 and 18, which read modifier, subject,
     * content and callback in that sequence.
     */
    constructor(
        modifier: Modifier?,
        subject: Any?,
        content: Any?,
        callback: Any?,
        changed: Int,
        changedDefault: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.modifier = modifier
        this.subject = subject
        this.content = content
        this.callback = callback
        this.changed = changed
        this.changedDefault = changedDefault
    }

    /**
     * Like the previous overload, but callback precedes content, the order read by branches 8 and
     * 9.
     */
    constructor(
        modifier: Modifier?,
        subject: Any?,
        callback: Function0<*>?,
        content: Function<*>?,
        changed: Int,
        changedDefault: Int,
        variant: Int,
    ) : super(2) {
        this.variant = variant
        this.modifier = modifier
        this.subject = subject
        this.callback = callback
        this.content = content
        this.changed = changed
        this.changedDefault = changedDefault
    }

    // The stored flags are passed on; the incoming value is not used.
    override fun invoke(composer: Composer, changed: Int) {
        // Each branch casts to nullable types, so a null slot reaches the composable as null,
        // while a non-null value of the wrong type throws ClassCastException. Every branch passes
        // this.changed or 1 through ComposeScreens.shuffleBits. For example, a stored 6 becomes 7
        // before that call, and a stored 7 stays 7.
        when (variant) {
            // Branches 0 and 6 both read a PopupPositioner and a Function0. Branch 0 reads
            // modifier as a Modifier and content as a one-argument function, while branch 6 reads
            // modifier as PopupSettings and content as a two-argument function.
            0 -> PopupLayouts.PositionedPopup(
                subject as PopupPositioner?,
                callback as Function0<*>?,
                modifier as Modifier?,
                content as Function1<*, *>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            // Reads subject as a PrefetchState. The callback-first overload stores the slots in
            // the order used here.
            1 -> androidx.compose.foundation.lazy.layout.b_2.a(
                callback as Function0<*>?,
                modifier as Modifier?,
                subject as PrefetchState?,
                content as Function2<*, *, *>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            2 -> ContainerLayouts.Container(
                modifier as Modifier?,
                subject as ContainerState?,
                content as Function1<*, *>?,
                callback as Function2<*, *, *>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            // Branches 3 and 5 both carry three theme values in subject, callback and modifier,
            // with the wrapped content in content. The modifier slot holds ThemeShapes here and
            // TypeScale in branch 5.
            3 -> ComposeScreens.ThemedContent(
                subject as ThemeColors?,
                callback as ThemeTypography?,
                modifier as ThemeShapes?,
                content as Function2<*, *, *>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            4 -> Dialogs.BasicDialog(
                callback as Function0<*>?,
                modifier as Modifier?,
                subject as DialogSettings?,
                content as Function2<*, *, *>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            5 -> Theming.AppTheme(
                subject as ColorPalette?,
                callback as ShapeSet?,
                modifier as TypeScale?,
                content as Function2<*, *, *>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            6 -> Popups.AnchoredPopup(
                subject as PopupPositioner?,
                callback as Function0<*>?,
                modifier as PopupSettings?,
                content as Function2<*, *, *>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            // subject and content are both Strings here. Swapping them at construction would still
            // compile and run, but would pass the two texts in the wrong order.
            7 -> ScreenComposables.ReturnCarrierInfo(
                modifier as Modifier?,
                subject as String?,
                content as String?,
                callback as Function0<*>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            // Two Function0 values sit in callback and content, so their order at construction
            // decides which one the dialog receives in which parameter.
            8 -> DialogScreens.ConfirmationDialog(
                modifier as Modifier?,
                subject as DialogContent?,
                callback as Function0<*>?,
                content as Function0<*>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            9 -> ScreenComposables.CollectionMethodItem(
                modifier as Modifier?,
                subject as CollectionMethod?,
                callback as Function0<*>?,
                content as Function1<*, *>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            10 -> ComposeScreensKt.CollectionTransferTooltip(
                subject as CollectionStatusUiModel?,
                content as Function1<*, *>?,
                modifier as Modifier?,
                callback as TooltipAlignment?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            11 -> ComposeSupportKt.ReviewCollectionScreen(
                subject as CollectionTransferType?,
                content as Function1<*, *>?,
                callback as Function0<*>?,
                modifier as PanelState?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            // Branches 12, 14 and 16 take a view model and three Function0 values stored in
            // callback, modifier and content. Here the modifier slot carries a function, not a
            // Modifier.
            12 -> ScreenComposables.NotPickupCollectionScreen(
                subject as NotPickupCollectionViewModel?,
                callback as Function0<*>?,
                modifier as Function0<*>?,
                content as Function0<*>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            13 -> StatusScreens.StatusContent(
                subject as StatusUiState?,
                callback as Function0<*>?,
                content as Function0<*>?,
                modifier as Modifier?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            14 -> ComposeScreens.PermissionRoute(
                subject as PermissionViewModel?,
                callback as Function0<*>?,
                modifier as Function0<*>?,
                content as Function0<*>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            // The view model is kept in the modifier slot and the MessageHostState in callback,
            // while subject holds the VerifyPhoneUiState.
            15 -> ComposeErrors.SmsVerificationContent(
                subject as VerifyPhoneUiState?,
                callback as MessageHostState?,
                content as Function1<*, *>?,
                modifier as SmsVerificationCodeViewModel?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            16 -> ComposeScreensKt.CancelDeliveryRoute(
                subject as CancelDeliveryViewModel?,
                callback as Function0<*>?,
                modifier as Function0<*>?,
                content as Function0<*>?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            // Two Strings sit in subject and callback, and a one-argument function sits in
            // content. As in branch 7, the two Strings are only told apart by their slot.
            17 -> ScreenComposables.LabeledTextField(
                subject as String?,
                callback as String?,
                content as Function1<*, *>?,
                modifier as Modifier?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            // Variant 18 is the last explicit case. Any other variant, including 19 or a negative
            // number, runs MessageDialog, which reads content as a DialogStyle and modifier as a
            // Function0.
            18 -> ComposeErrors.InputField(
                modifier as Modifier?,
                subject as String?,
                content as Function1<*, *>?,
                callback as InputDecoration?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
            else -> MessageScreens.MessageDialog(
                subject as String?,
                callback as Function0<*>?,
                modifier as Function0<*>?,
                content as DialogStyle?,
                composer,
                ComposeScreens.shuffleBits(this.changed or 1),
                this.changedDefault
            )
        }
    }
}
