/*
 * Holds many screen bodies, modifiers and one span-styling routine behind a single three-argument
 * function object, and picks among them with the integer id given at construction. The two values
 * captured with it, first and second, are cast in each branch to the state object and callback
 * that branch needs, so the caller must pair each id with values of the matching types or that
 * branch's cast fails. invoke runs id 4 directly as a plain, non-composable span operation. Every
 * other id is run as a composable body with the Composer and changed flags taken from p2 and p3.
 * Several bodies cache their event callbacks by hand in the composer's slot table, using changed()
 * and rememberedValue() in a fixed order.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.CardListLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.OffsetDisplacementThreshold
import androidx.compose.foundation.text.selection.UnspecifiedSafeOffsetVectorConverter
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as M2Text
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.account.UserInfo
import app.animation.EventLambda
import app.brand.BrandColors
import app.callbacks.columnItemModifier
import app.callbacks.storeEventAction
import app.callbacks.storeEventCallback
import app.cancel.CancelDeliveryState
import app.components.EmailForm
import app.components.FilledButton
import app.components.SecondaryButton
import app.components.TertiaryButton
import app.components.disabledAlpha
import app.components.legacySpacing
import app.components.textMetrics
import app.controls.AppSwitch
import app.controls.NetworkImage
import app.countryfilter.clearFilterIcon
import app.countryfilter.countryFilterPlaceholder
import app.countryselection.CountrySelectionState
import app.customercare.CallLambda
import app.designsystem.CheckboxRow
import app.designsystem.appDimensions
import app.detail.DetailContent
import app.detail.ReturnSummary
import app.detailstate.DetailLoaded
import app.detailstate.DetailLoading
import app.detailstate.DetailUiState
import app.dialogs.SubscriptionAcceptLambda
import app.filter.FilterClearLambda
import app.forms.NameForm
import app.forms.PrimaryButton
import app.foundation.StateValueLambda
import app.iconbutton.IconActionButton
import app.labelsize.labelImageMinHeight
import app.letter.LetterState
import app.lists.ListContentLambda
import app.loading.LoadingOverlay
import app.loading.SectionHeader
import app.lockerassigned.continueButtonContent
import app.lockerlabel.LockerLabelState
import app.lockersection.ImageContentLambda
import app.lockersection.SectionTitle
import app.openmethod.OpenMethod
import app.options.OptionListState
import app.palette.Palette
import app.returnactions.ConfirmLambda
import app.returndetails.ReturnItems
import app.returndetails.formatDate
import app.returndetails.formatTime
import app.returnflow.BottomActionButton
import app.returnflow.LinkButton
import app.returnflow.ListFooter
import app.returnflow.ReturnStatusInfo
import app.returnmodel.ReturnStatus
import app.returns.PickupSlotState
import app.returns.ReturnDetailState
import app.returnstatus.CardContainer
import app.returnstatus.ReturnStatusActions
import app.selection.MagnifierTargetLambda
import app.state.storeStateSetter
import app.stucktutorial.StuckTutorial
import app.subscriptionrequest.acceptButtonContent
import app.text.FilterValueLambda
import app.text.TapPressLambda
import app.theme.AppTheme
import app.theme.LocalAppTypography
import app.tutorial.tryAgainButtonContent
import com.gardato.android.presentation.features.account.models.UserInfoField
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * A Function3 whose meaning depends on id: for id 4 the three arguments are a SpanStyle and two
 * span offsets, and for every other id they are a receiver (often PaddingValues), the Composer and
 * the changed flags. first and second are untyped, so nothing checks their types until the chosen
 * branch casts them.
 */
@Suppress("UNCHECKED_CAST")
class ComposeScreenContent(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns Unit for id 4. For composable ids it returns whatever the selected body returns: a
     * Modifier for ids 0, 2 and 3, and Unit for the ones that only emit UI.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // id 4 is handled before any Composer cast, because for this id p2 and p3 are span offsets
        // and not a Composer and flags.
        if (id == 4) {
            applyTypeface(p1 as SpanStyle, (p2 as Number).toInt(), (p3 as Number).toInt())
            return Unit
        }
        // Every other id is a composable body: p2 is the Composer and p3 the changed flags.
        val body: @Composable (Any?) -> Any? = { receiver -> content(receiver) }
        // A composable one-parameter lambda is called at runtime with the Composer and changed
        // flags appended, so it is cast to a three-argument function and called with p1, the
        // Composer from p2 and the int flags from p3. It then routes to content.
        return (body as (Any?, Composer, Int) -> Any?).invoke(p1, p2 as Composer, (p3 as Number).toInt())
    }

    @Composable
    private fun content(receiver: Any?): Any? = when (id) {
        0 -> indicationModifier()
        1 -> ContextMenuContent()
        2 -> tapPressModifier()
        5 -> InfoRow()
        6 -> UserInfoContent(receiver as PaddingValues)
        7 -> DetailScreenContent(receiver as PaddingValues)
        8 -> OpenMethodRow()
        9 -> StuckTutorialContent(receiver as PaddingValues)
        10 -> LetterTopBarActions()
        11 -> LockerLabelContent()
        12 -> CancelDeliveryContent(receiver as PaddingValues)
        13 -> CustomerCareContent(receiver as PaddingValues)
        14 -> PickupSlotContent(receiver as PaddingValues)
        15 -> ReturnDetailContent(receiver as PaddingValues)
        16 -> LockerAssignedContent(receiver as PaddingValues)
        17 -> AnimatedListFooter()
        18 -> AnimatedCardList()
        19 -> SubscriptionRequestContent(receiver as PaddingValues)
        20 -> CountrySelectionContent(receiver as PaddingValues)
        21 -> CountryFilterBar()
        else -> if (id == 3) magnifierModifier() else OptionListContent(receiver as PaddingValues)
    }

    /**
     * first is the user-info state and second the event sink handed to the form. Only the NAME and
     * EMAIL fields show a form; any other field leaves an empty padded box.
     */
    @Composable
    private fun UserInfoContent(paddingValues: PaddingValues) {
        val userInfo = first as UserInfo
        val onEvent = second as (Any?) -> Unit
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            when (userInfo.field) {
                UserInfoField.NAME -> NameForm(onEvent)
                UserInfoField.EMAIL -> EmailForm(onEvent)
                else -> {}
            }
        }
        // The overlay is emitted after the Box, as a sibling in the caller's layout, so it is
        // drawn after the form whenever isLoading is true.
        if (userInfo.isLoading) {
            LoadingOverlay()
        }
    }

    /**
     * first supplies the image, title and description resource ids, and second is the retry
     * action. The screen is a centred white column with the button pushed to the bottom.
     */
    @Composable
    private fun StuckTutorialContent(paddingValues: PaddingValues) {
        val tutorial = first as StuckTutorial
        val onTryAgain = second as () -> Unit
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(paddingValues)
                .padding(legacySpacing().medium)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title string doubles as the image's content description, so the image and title
            // are announced with the same text.
            Image(
                painter = painterResource(tutorial.imageRes),
                contentDescription = stringResource(tutorial.titleRes)
            )
            Spacer(modifier = Modifier.height(legacySpacing().medium))
            M2Text(
                text = stringResource(tutorial.titleRes),
                modifier = Modifier.fillMaxWidth(),
                color = BrandColors.text,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = textMetrics().titleLineHeight,
                style = MaterialTheme.typography.h5
            )
            Spacer(modifier = Modifier.height(legacySpacing().small))
            M2Text(
                text = stringResource(tutorial.descriptionRes),
                modifier = Modifier.fillMaxWidth(),
                color = BrandColors.text,
                textAlign = TextAlign.Center,
                lineHeight = textMetrics().bodyLineHeight,
                style = MaterialTheme.typography.body1
            )
            // The weighted spacer takes all height left over in the fillMaxSize column, which
            // keeps the try-again button at the bottom however short the text is.
            Spacer(modifier = Modifier.weight(1f))
            PrimaryButton(
                onClick = onTryAgain,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = legacySpacing().buttonPadding)
                    .testTag("StuckTutorialScreenTryAgainTestTag"),
                content = tryAgainButtonContent
            )
        }
    }

    /**
     * second is the confirm action, and first is only read at the end for its loading flag. The
     * inner weighted column holds the text, and the button column sits below it at the bottom of
     * the screen.
     */
    @Composable
    private fun CancelDeliveryContent(paddingValues: PaddingValues) {
        val onConfirm = second as () -> Unit
        Box {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background.screen)
                    .padding(paddingValues)
                    .fillMaxSize()
            ) {
                // weight(1f) lets the text column take the remaining height, so the button column
                // after it always lands at the bottom edge.
                Column(
                    modifier = Modifier
                        .padding(appDimensions().contentPadding)
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Text(
                        text = stringResource(2132017435),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.title
                    )
                    Spacer(modifier = Modifier.height(appDimensions().sectionSpacing))
                    Text(
                        text = stringResource(2132017244),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.body
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(appDimensions().contentPadding)
                ) {
                    // Disabled colours reuse the neutral and screen colours, dimmed by
                    // disabledAlpha(), so a disabled button stays the same shape with faded
                    // colours.
                    FilledButton(
                        onClick = onConfirm,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("ConfirmCancelDeliveryButtonTestTag")
                            .padding(top = appDimensions().sectionSpacing),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppTheme.colors.accent.main,
                            contentColor = AppTheme.colors.background.screen,
                            disabledContainerColor = AppTheme.colors.neutral.disabled.copy(alpha = disabledAlpha()),
                            disabledContentColor = AppTheme.colors.background.screen.copy(alpha = disabledAlpha())
                        ),
                        text = stringResource(2132017342)
                    )
                }
            }
        }
        // first is cast to CancelDeliveryState only here. The overlay is a sibling after the outer
        // Box, so it is drawn on top of the content while loading.
        if ((first as CancelDeliveryState).isLoading) {
            LoadingOverlay()
        }
    }

    /**
     * Here the order differs from most bodies: first is the event sink and second an Android
     * Context, and both are handed to the call button's action.
     */
    @Composable
    private fun CustomerCareContent(paddingValues: PaddingValues) {
        val onEvent = first as (Any?) -> Unit
        val context = second as Context
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(paddingValues)
                .fillMaxSize()
                .padding(appDimensions().contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(2131232133),
                contentDescription = stringResource(2132018129)
            )
            Spacer(modifier = Modifier.height(appDimensions().sectionSpacing))
            Text(
                text = stringResource(2132018129),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.title
            )
            Spacer(modifier = Modifier.height(appDimensions().contentPadding))
            Text(
                text = stringResource(2132017853),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body
            )
            // The weighted spacer pushes the two contact lines and the call button to the bottom
            // of the white column.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(2132017369),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.subtitle
            )
            Spacer(modifier = Modifier.height(appDimensions().textSpacing))
            Text(
                text = stringResource(2132017370),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(appDimensions().contentPadding))
            val callLabel = stringResource(2132017234)
            // The CallLambda is created anew on every recomposition, since it is not wrapped in
            // remember.
            SecondaryButton(
                onClick = CallLambda(onEvent, context, 0) as () -> Unit,
                modifier = Modifier
                    .padding(bottom = appDimensions().itemSpacing)
                    .testTag("CustomerCareMakeCallTestTag")
                    .fillMaxWidth(),
                text = callLabel
            )
        }
    }

    /**
     * first is the pickup slot and second the event sink. The slot's date is shown through a
     * formatted string, and the bottom button's action is cached in the slot table.
     */
    @Composable
    private fun PickupSlotContent(paddingValues: PaddingValues) {
        val slot = first as PickupSlotState
        val onEvent = second as (Any?) -> Unit
        // The composer is captured so the callback below can be cached by hand with changed() and
        // rememberedValue().
        val composer = currentComposer
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(appDimensions().contentPadding),
            verticalArrangement = Arrangement.spacedBy(appDimensions().contentPadding)
        ) {
            Image(
                painter = painterResource(2131232119),
                contentDescription = stringResource(2132017437),
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(appDimensions().itemSpacing))
            // The same slot.date is passed twice, once through formatDate and once through
            // formatTime, as two format arguments of one string.
            Text(
                text = stringResource(2132018172, formatDate(slot.date), formatTime(slot.date)),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.headline
            )
            Text(
                text = stringResource(2132017966),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body
            )
            Spacer(modifier = Modifier.height(appDimensions().itemSpacing))
            // Slot-table caching: changed(onEvent) compares onEvent with the value stored at this
            // position and records the new one. rememberedValue() then reads the next slot. On the
            // first composition that slot is Composer.Empty, so storeEventCallback builds the
            // action. On a later pass with the same onEvent, changed is false and the cached
            // action is reused. Slot reads are positional, so these calls must stay in this order
            // on every composition.
            val changed = composer.changed(onEvent)
            val cached = composer.rememberedValue()
            val onAction = (if (changed || cached === Composer.Empty) storeEventCallback(15, onEvent, composer) else cached) as () -> Unit
            BottomActionButton(text = 2132017403, onClick = onAction)
        }
    }

    /**
     * first is the Spannable to style and second resolves a Typeface from font attributes. Missing
     * attributes in the SpanStyle fall back to Normal weight, Normal style and all synthesis,
     * while a null font family is passed on as null.
     */
    private fun applyTypeface(spanStyle: SpanStyle, start: Int, end: Int) {
        val spannable = first as Spannable
        val resolveTypeface = second as (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface
        val typeface = resolveTypeface(
            spanStyle.fontFamily,
            spanStyle.fontWeight ?: FontWeight.Normal,
            spanStyle.fontStyle ?: FontStyle.Normal,
            spanStyle.fontSynthesis ?: FontSynthesis.All
        )
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either boundary out of the span.
        // With start 2 and end 5, only characters 2, 3 and 4 get the typeface.
        spannable.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * first is the Indication and second the InteractionSource it follows. The instance is
     * remembered per interaction source, and the Modifier is rebuilt only when that instance
     * changes.
     */
    @Composable
    private fun indicationModifier(): Modifier {
        val instance = (first as Indication).rememberUpdatedInstance(second as InteractionSource)
        return remember(instance) { IndicationModifier(instance) }
    }

    /**
     * Builds a pointer-input Modifier that reports taps to first and emits press interactions to
     * the MutableInteractionSource in second. The pressedInteraction state is remembered once and
     * passed both to the dispose effect and to the pointer handler, so both work on the same
     * current press.
     */
    @Composable
    private fun tapPressModifier(): Modifier {
        val scope = rememberCoroutineScope()
        val pressedInteraction = remember { mutableStateOf<PressInteraction.Press?>(null) }
        // rememberUpdatedState returns the same State object on every pass while updating its
        // value, so the handler below reads the latest tap callback without being rebuilt or
        // restarting pointer input.
        val onTap = rememberUpdatedState(first as (Offset) -> Unit)
        val interactionSource = second as MutableInteractionSource
        // The effect is keyed on the interaction source, so it is disposed and run again with the
        // new source whenever a different source is passed in.
        DisposableEffect(
            interactionSource,
            remember(interactionSource) {
                PressDisposeLambda(13, pressedInteraction, interactionSource)
            } as DisposableEffectScope.() -> DisposableEffectResult
        )
        // The handler is rebuilt only when the coroutine scope, the interaction source or the
        // onTap State object changes. pointerInput is keyed on the source and the handler, so its
        // gesture coroutine restarts only in those cases.
        val pointerInputHandler = remember(scope, interactionSource, onTap) {
            TapPressLambda(scope, pressedInteraction, interactionSource, onTap, null)
        }
        return Modifier.pointerInput(interactionSource, pointerInputHandler as suspend PointerInputScope.() -> Unit)
    }

    /**
     * first gives the current magnifier centre and second turns an offset provider into the
     * platform magnifier Modifier. The centre is animated through an Animatable, and the modifier
     * receives a provider of the animated value.
     */
    @Composable
    private fun magnifierModifier(): Modifier {
        val magnifierCenter = first as () -> Offset
        // derivedStateOf re-evaluates the centre lambda whenever the snapshot state it reads
        // changes, giving the target that the animation follows.
        val targetCenter = remember { derivedStateOf(magnifierCenter) }
        // The Animatable starts at the target's value from the first composition, and uses the
        // unspecified-safe offset converter and displacement threshold.
        val animatable = remember {
            Animatable(targetCenter.value, UnspecifiedSafeOffsetVectorConverter, OffsetDisplacementThreshold)
        }
        // Keyed on Unit, the effect starts once when this body enters composition and keeps
        // running until it leaves, driving the animatable toward the derived target.
        LaunchedEffect(
            Unit,
            remember(animatable) {
                MagnifierTargetLambda(targetCenter, animatable, null)
            } as suspend CoroutineScope.() -> Unit
        )
        // asState exposes the animatable's current value as State, and StateValueLambda wraps it
        // as the () -> Offset that the platform magnifier receives.
        val animatedCenter = animatable.asState()
        val platformMagnifier = second as (() -> Offset) -> Modifier
        return platformMagnifier(remember(animatedCenter) { StateValueLambda(animatedCenter, 3) } as () -> Offset)
    }

    /**
     * first is the builder that adds menu items and second the menu colours. The scope is
     * remembered, so the same item list is reused across recompositions.
     */
    @Composable
    private fun ContextMenuContent() {
        val scope = remember { ContextMenuScope() }
        val builder = first as ContextMenuScope.() -> Unit
        val colors = second as ContextMenuColors
        // Items are cleared before the builder runs again. Without this, each recomposition would
        // add the items a second time before Content draws them.
        scope.clearItems()
        builder(scope)
        scope.Content(colors)
    }

    /**
     * first is the label and second the value shown at the end of the row. The label's weight(1f)
     * takes the leftover width, so the value and the trailing icon keep their natural size at the
     * end.
     */
    @Composable
    private fun InfoRow() {
        val title = first as String
        val value = second as String
        Row(
            modifier = Modifier
                .padding(
                    horizontal = appDimensions().contentPadding,
                    vertical = appDimensions().itemSpacing
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(appDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.label
            )
            Text(
                text = value,
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.value
            )
            // The trailing icon is decorative and has no content description.
            Icon(
                painter = painterResource(2131232158),
                contentDescription = null,
                tint = AppTheme.colors.text.icon
            )
        }
    }

    /**
     * first is the current open method and second the event sink. The switch is on for every
     * method except KEYPAD: a KEYPAD value shows it off, and any other value shows it on.
     */
    @Composable
    private fun OpenMethodRow() {
        val openMethod = first as OpenMethod
        val onEvent = second as (Any?) -> Unit
        Row(
            modifier = Modifier.padding(
                horizontal = appDimensions().contentPadding,
                vertical = appDimensions().itemSpacing
            )
        ) {
            Icon(
                painter = painterResource(2131232527),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = AppTheme.colors.text.icon
            )
            Text(
                text = stringResource(2132017842),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = appDimensions().contentPadding)
                    .align(Alignment.CenterVertically),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.body
            )
            AppSwitch(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag("OpenMethodPreferenceSwitchTestTag"),
                checked = openMethod != OpenMethod.KEYPAD,
                onCheckedChange = remember(onEvent) { EventLambda(23, onEvent) } as (Boolean) -> Unit
            )
        }
    }

    /**
     * first supplies the label image model and second the action passed to the image content. The
     * column's fillMaxWidth inside the Row takes the width left after the section title.
     */
    @Composable
    private fun LockerLabelContent() {
        val labelState = first as LockerLabelState
        val onImageClick = second as () -> Unit
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(appDimensions().contentPadding)
        ) {
            SectionTitle(text = stringResource(2132017832))
            Column(modifier = Modifier.fillMaxWidth()) {
                M2Text(
                    text = stringResource(2132017533),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = appDimensions().contentPadding),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.caption
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = appDimensions().contentPadding, top = appDimensions().iconSpacing)
                        .heightIn(min = labelImageMinHeight)
                ) {
                    NetworkImage(
                        model = labelState.labelImage,
                        testTag = "CrossLabelOpenLock",
                        content = ImageContentLambda(onImageClick, 0) as @Composable () -> Unit
                    )
                }
            }
        }
    }

    /**
     * Only DetailLoaded draws content and only DetailLoading shows the overlay. Any other
     * DetailUiState subtype leaves an empty padded box.
     */
    @Composable
    private fun DetailScreenContent(paddingValues: PaddingValues) {
        val state = first as DetailUiState
        val onEvent = second as (Any?) -> Unit
        Box(modifier = Modifier.padding(paddingValues)) {
            if (state is DetailLoaded) {
                DetailContent(state.data, onEvent)
            } else if (state is DetailLoading) {
                LoadingOverlay()
            }
        }
    }

    /**
     * first is the return detail state and second the event sink. A weighted, scrolling column
     * holds the summary, status and items, and ReturnStatusActions after it stays at the bottom
     * outside the scroll. Every hand-cached callback below takes its own slots in a fixed order,
     * so the order of these changed/rememberedValue pairs must not change between compositions.
     */
    @Composable
    private fun ReturnDetailContent(paddingValues: PaddingValues) {
        val state = first as ReturnDetailState
        val onEvent = second as (Any?) -> Unit
        val composer = currentComposer
        Column {
            // weight(1f) lets the scrolling part fill the height left above the action row.
            // verticalScroll lets long item lists scroll without moving the actions.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(paddingValues)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                SectionHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = appDimensions().contentPadding)
                        .padding(top = appDimensions().contentPadding),
                    text = state.detail.title
                )
                // Same caching pattern as the pickup screen: the summary click is rebuilt only
                // when onEvent changes or no value is cached yet at this slot.
                val summaryChanged = composer.changed(onEvent)
                val cachedSummaryClick = composer.rememberedValue()
                val onSummaryClick = (
                    if (summaryChanged || cachedSummaryClick === Composer.Empty) {
                        storeEventCallback(20, onEvent, composer)
                    } else {
                        cachedSummaryClick
                    }
                    ) as () -> Unit
                val detail = state.detail
                ReturnSummary(detail, onSummaryClick)
                Spacer(
                    modifier = Modifier
                        .height(appDimensions().itemSpacing)
                        .fillMaxWidth()
                        .background(AppTheme.colors.border.divider)
                )
                val status = detail.status
                // Status info and its divider appear for every status except CREATED, CLAIMED and
                // EXPIRED. A CLAIMED return skips them and shows the cancel button further down
                // instead.
                if (status != ReturnStatus.CREATED && status != ReturnStatus.CLAIMED && status != ReturnStatus.EXPIRED) {
                    ReturnStatusInfo(detail)
                    Spacer(
                        modifier = Modifier
                            .height(appDimensions().itemSpacing)
                            .fillMaxWidth()
                            .background(AppTheme.colors.border.divider)
                    )
                }
                // The item-level event lambda is remembered per onEvent, so it is kept across
                // recompositions until the sink changes.
                ReturnItems(
                    items = detail.items,
                    code = detail.code,
                    onEvent = remember(onEvent) { EventLambda(28, onEvent) } as (Any?) -> Unit
                )
                // The cancel button appears only for CLAIMED returns. Its confirm action is
                // remembered on both onEvent and the message text, so a change in language or
                // message rebuilds it.
                if (status == ReturnStatus.CLAIMED) {
                    val cancelMessage = stringResource(2132018092)
                    val cancelModifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = appDimensions().contentPadding)
                        .testTag("ReturnContentCancelButtonReturnTestTag")
                    // Locale.ROOT makes the uppercasing independent of the device locale, so
                    // letters such as i do not change under locale-specific rules.
                    val cancelLabel = stringResource(2132017245).uppercase(Locale.ROOT)
                    // The positional arguments are container, content, disabled container and
                    // disabled content colour. Both containers are transparent, so only the text
                    // colour differs between the enabled and disabled states.
                    val cancelColors = ButtonColors(
                        Color.Transparent,
                        AppTheme.colors.accent.main,
                        Color.Transparent,
                        AppTheme.colors.neutral.disabledContent
                    )
                    TertiaryButton(
                        onClick = remember(onEvent, cancelMessage) {
                            ConfirmLambda(2, cancelMessage, onEvent)
                        } as () -> Unit,
                        modifier = cancelModifier,
                        colors = cancelColors,
                        text = cancelLabel
                    )
                }
            }
            // Each of the three actions calls changed(onEvent) and rememberedValue() in turn, so
            // each has its own cached callback. All three are rebuilt together when onEvent
            // changes, each with its own storeEventCallback code.
            val firstChanged = composer.changed(onEvent)
            val cachedFirst = composer.rememberedValue()
            val firstAction = (if (firstChanged || cachedFirst === Composer.Empty) storeEventCallback(21, onEvent, composer) else cachedFirst) as () -> Unit
            val secondChanged = composer.changed(onEvent)
            val cachedSecond = composer.rememberedValue()
            val secondAction = (if (secondChanged || cachedSecond === Composer.Empty) storeEventCallback(22, onEvent, composer) else cachedSecond) as () -> Unit
            val thirdChanged = composer.changed(onEvent)
            val cachedThird = composer.rememberedValue()
            val thirdAction = (if (thirdChanged || cachedThird === Composer.Empty) storeEventCallback(23, onEvent, composer) else cachedThird) as () -> Unit
            ReturnStatusActions(
                status = state.detail.status,
                onFirstAction = firstAction,
                onSecondAction = secondAction,
                onThirdAction = thirdAction
            )
        }
    }

    /**
     * first is the locker name, which goes into the title string as a format argument, and second
     * is the continue action. The weighted upper column pushes the button column to the bottom.
     */
    @Composable
    private fun LockerAssignedContent(paddingValues: PaddingValues) {
        val lockerName = first as String
        val onContinue = second as () -> Unit
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .testTag("TestTagLockerAssignedLayout")
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(legacySpacing().medium)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    M2Text(
                        text = stringResource(2132018030, lockerName),
                        modifier = Modifier.fillMaxWidth(),
                        color = BrandColors.text,
                        style = MaterialTheme.typography.h5
                    )
                    M2Text(
                        text = stringResource(2132018176),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = legacySpacing().medium),
                        color = BrandColors.text,
                        style = MaterialTheme.typography.h6
                    )
                    Image(
                        painter = painterResource(2131232131),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = legacySpacing().large)
                            .align(Alignment.CenterHorizontally)
                    )
                }
                Column(modifier = Modifier.fillMaxWidth()) {
                    PrimaryButton(
                        onClick = onContinue,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("TestTagLockerAssignedContinueButton"),
                        content = continueButtonContent
                    )
                }
            }
        }
    }

    /**
     * first receives the two consent choices on accept, and second is the dismiss action. The two
     * checkbox states are remembered locally and both start unchecked.
     */
    @Composable
    private fun SubscriptionRequestContent(paddingValues: PaddingValues) {
        val onAccept = first as (Boolean, Boolean) -> Unit
        val onDismiss = second as () -> Unit
        val composer = currentComposer
        Box(
            modifier = Modifier
                .background(Color.White)
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .padding(legacySpacing().medium)
                    .verticalScroll(rememberScrollState())
            ) {
                val newsAccepted = remember { mutableStateOf(false) }
                val thirdPartiesAccepted = remember { mutableStateOf(false) }
                M2Text(
                    text = stringResource(2132017938),
                    color = BrandColors.text,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h5
                )
                Spacer(modifier = Modifier.height(legacySpacing().small))
                val newsText = stringResource(2132017769)
                // The setter is cached with rememberedValue() alone, with no changed() check. It
                // is built once on the first composition and reused afterwards, because the state
                // it writes is itself remembered and keeps its identity.
                val cachedNewsSetter = composer.rememberedValue()
                val onNewsChange = (
                    if (cachedNewsSetter === Composer.Empty) storeStateSetter(newsAccepted, 19, composer) else cachedNewsSetter
                    ) as (Boolean) -> Unit
                CheckboxRow(
                    checked = newsAccepted.value,
                    text = newsText,
                    onCheckedChange = onNewsChange,
                    modifier = Modifier.testTag("RequestSubscriptionGardatoCheckbox"),
                    style = MaterialTheme.typography.subtitle1,
                    color = BrandColors.text,
                    fontWeight = FontWeight.Bold
                )
                M2Text(
                    text = stringResource(2132018140),
                    color = BrandColors.text,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(legacySpacing().small))
                M2Text(
                    text = stringResource(2132017936),
                    color = BrandColors.text,
                    style = MaterialTheme.typography.body2
                )
                Spacer(modifier = Modifier.height(legacySpacing().sectionGap))
                // A full-width 1.dp box in the line-gray colour acts as the divider between the
                // two consent sections.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Palette.lineGray)
                )
                Spacer(modifier = Modifier.height(legacySpacing().small))
                val thirdPartiesText = stringResource(2132017393)
                val cachedThirdPartiesSetter = composer.rememberedValue()
                val onThirdPartiesChange = (
                    if (cachedThirdPartiesSetter === Composer.Empty) {
                        storeStateSetter(thirdPartiesAccepted, 20, composer)
                    } else {
                        cachedThirdPartiesSetter
                    }
                    ) as (Boolean) -> Unit
                CheckboxRow(
                    checked = thirdPartiesAccepted.value,
                    text = thirdPartiesText,
                    onCheckedChange = onThirdPartiesChange,
                    modifier = Modifier.testTag("RequestSubscriptionThirdPartiesCheckbox"),
                    style = MaterialTheme.typography.subtitle1,
                    color = BrandColors.text,
                    fontWeight = FontWeight.Bold
                )
                M2Text(
                    text = stringResource(2132018141),
                    color = BrandColors.text,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(legacySpacing().small))
                M2Text(
                    text = stringResource(2132017937),
                    color = BrandColors.text,
                    style = MaterialTheme.typography.body2
                )
                Spacer(modifier = Modifier.weight(1f))
                // The accept action is remembered per onAccept and is handed both checkbox state
                // objects, so it can read their values at click time, not at composition time.
                PrimaryButton(
                    onClick = remember(onAccept) {
                        SubscriptionAcceptLambda(onAccept, newsAccepted, thirdPartiesAccepted, 16)
                    } as () -> Unit,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = legacySpacing().buttonPadding)
                        .testTag("RequestSubscriptionAccept"),
                    content = acceptButtonContent
                )
                val dismissLabel = stringResource(2132018022).uppercase(Locale.ROOT)
                LinkButton(
                    modifier = Modifier
                        .padding(horizontal = legacySpacing().medium)
                        .padding(bottom = legacySpacing().medium)
                        .fillMaxWidth()
                        .testTag("RequestSubscriptionDismiss"),
                    text = dismissLabel,
                    onClick = onDismiss
                )
            }
        }
    }

    /**
     * first is the country selection state and second the event sink. The list is always composed,
     * and while isLoading is true a centred spinner is drawn above it in the same Box.
     */
    @Composable
    private fun CountrySelectionContent(paddingValues: PaddingValues) {
        val state = first as CountrySelectionState
        val onEvent = second as (Any?) -> Unit
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background.screen)
                .padding(paddingValues)
                .testTag("TestTagSelectionCountryScreen")
        ) {
            // The list content is produced by ListContentLambda from the state and event sink. It
            // is not remembered, so a new builder is passed on each recomposition.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = appDimensions().contentPadding),
                content = ListContentLambda(12, state, onEvent) as LazyListScope.() -> Unit
            )
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag("TestTagSelectionCountryLoading")
                )
            }
        }
    }

    /**
     * Reached for every id not matched in content. The list gets 16.dp padding on all four sides
     * inside the caller's padding.
     */
    @Composable
    private fun OptionListContent(paddingValues: PaddingValues) {
        val state = first as OptionListState
        val onEvent = second as (Any?) -> Unit
        Box(modifier = Modifier.padding(paddingValues)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
                content = ListContentLambda(14, state, onEvent) as LazyListScope.() -> Unit
            )
        }
    }

    @Composable
    private fun LetterTopBarActions() {
        // Nothing is emitted unless showQrAction is true, and the event sink and cached click
        // action are read only inside that branch.
        if ((first as LetterState).showQrAction) {
            val onEvent = second as (Any?) -> Unit
            val composer = currentComposer
            val changed = composer.changed(onEvent)
            val cached = composer.rememberedValue()
            // The click action is cached the same way as elsewhere: storeEventAction builds it
            // when onEvent changed or the slot is still empty.
            val onQrClick = (if (changed || cached === Composer.Empty) storeEventAction(15, onEvent, composer) else cached) as () -> Unit
            Icon(
                painter = painterResource(2131232565),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = onQrClick)
                    .padding(end = appDimensions().iconSpacing)
                    .testTag("TestTagLetterToQRIcon")
            )
        }
    }

    /**
     * first is a MutableState holding the filter text and second the event sink, and both the text
     * field and the clear button get the same pair. The two are emitted as siblings, so the
     * caller's layout decides how they are placed.
     */
    @Composable
    private fun CountryFilterBar() {
        val typography = LocalAppTypography.current
        val query = first as MutableState<String>
        val onEvent = second as (Any?) -> Unit
        TextField(
            value = query.value,
            onValueChange = remember(query, onEvent) { FilterValueLambda(3, query, onEvent) } as (String) -> Unit,
            modifier = Modifier.testTag("TestTagSelectionCountryFilter"),
            textStyle = typography.label,
            placeholder = countryFilterPlaceholder,
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent
            )
        )
        IconActionButton(
            onClick = remember(query, onEvent) { FilterClearLambda(query, onEvent) } as () -> Unit,
            modifier = Modifier.testTag("TestTagSelectionCountryFilterClean"),
            enabled = query.value.isNotEmpty(),
            content = clearFilterIcon
        )
    }

    /**
     * first is the enclosing ColumnScope, and columnItemModifier builds the footer's modifier in
     * that scope from a full-width, light-background modifier. second is the list state handed to
     * the footer.
     */
    @Composable
    private fun AnimatedListFooter() {
        ListFooter(
            modifier = columnItemModifier(
                first as ColumnScope,
                Modifier
                    .background(Palette.lightBackground)
                    .fillMaxWidth()
            ),
            listState = second as LazyListState
        )
    }

    /**
     * first is the list of cards and second the event sink, both given to CardListLambda, which
     * fills a card container with small horizontal padding.
     */
    @Composable
    private fun AnimatedCardList() {
        CardContainer(
            modifier = Modifier.padding(horizontal = legacySpacing().small),
            content = CardListLambda(28, first as List<*>, second as (Any?) -> Unit) as @Composable () -> Unit
        )
    }
}
