/*
 * Renders one of ten Compose UI pieces, chosen by kind, from four untyped capture slots that each
 * branch casts to the types it needs. Callers invoke an instance as a (Composer, Int) function.
 * invoke forwards both values to the stored composable body, body calls render, and render
 * dispatches on kind. The meaning of each slot depends on kind, so a caller must fill the slots in
 * the order the chosen branch reads them. A value of the wrong type, or a null where a non-null
 * type is expected, makes that branch's cast fail when it composes.
 */
@file:Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")

package app.ui.lambdas

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.feature.state.StateHolder
import app.invite.InviteDialogType
import app.phoneauth.CheckPhoneStateUiModel
import app.phoneauth.ScaffoldContent
import app.phoneauth.callbacks.IntentCallback
import app.phoneauth.callbacks.IntentValueCallback
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SecondaryButton
import app.ui.cards.CardContentLambda
import app.ui.components.AppBarInsets
import app.ui.components.AppTopBar
import app.ui.components.SectionDivider
import app.ui.dispatch.ActivityLauncher
import app.ui.highlight.HighlightState
import app.ui.highlight.highlightTarget
import app.ui.sheet.DismissibleSheet
import app.ui.style.ContentStyle
import app.ui.style.LocalContentStyle
import app.ui.style.StyleSpec
import app.ui.style.StyledContentLambda
import app.ui.toolbar.ToolbarAction
import app.ui.toolbar.ToolbarActionButton
import app.ui.toolbar.ToolbarIcons
import app.ui2.LocalSheetStyle
import app.ui2.ScreenContentLambda
import collection.detail.CollectionMethod
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import design.theme.AppDimens
import design.theme.ThemeAccessors

/**
 * Holds four capture slots and a kind selector. The slots are typed Any? because each kind reads
 * them as different types: a Modifier in one branch can be a Transition or a ScrollState in
 * another.
 */
class CollectionScreenLambda(
    val captureA: Any?,
    val captureB: Any?,
    val captureC: Any?,
    val captureD: Any?,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Wraps render() in a composable lambda so invoke has something to call with an explicit
     * composer. The lambda is created once per instance, so every invocation renders the same kind
     * with the same captures.
     */
    private val body: @Composable () -> Unit = { render() }

    // Runs the composable body with the composer handed in by the caller.
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Kind 0: A is the shared Transition, B is the float spec used for every segment, C is the
     * state this item stands for, and D draws the item. Each item animates its own alpha from the
     * same transition. During a change from state X to state Y, the X item fades from 1 to 0 while
     * the Y item fades from 0 to 1, which crossfades them. Items for other states stay at 0 but
     * are still composed.
     */
    @Composable
    private fun renderTabItem() {
        val transition = captureA as Transition<Any?>
        val animationSpec = captureB as FiniteAnimationSpec<Float>
        val stateKey = captureC
        val content = captureD as @Composable (Any?) -> Unit
        // Fully opaque only while the transition is at this item's state.
        val alpha = transition.animateFloat(transitionSpec = { animationSpec }) {
            // The target is computed for each state the transition reports, so the transition
            // decides which state is current. The match uses equals() on the key.
            if (it == stateKey) 1.0f else 0.0f
        }
        // Alpha is read inside the graphicsLayer block, so changes from frame to frame update only
        // the layer and do not recompose the content.
        Box(modifier = Modifier.graphicsLayer { this.alpha = alpha.value }) {
            // The state key is passed back to content, so one content lambda can draw any state.
            content(stateKey)
        }
    }

    /**
     * Kind 2: A must be the RowScope of the enclosing Row, because weight is only available there.
     * D is the content. B and C are only tested for null: a non-null B adds TitleInset on the
     * start side and a non-null C adds it on the end side. With both null, the box sits flush
     * against its neighbours.
     */
    @Composable
    private fun renderHeaderRow() {
        val rowScope = captureA as RowScope
        val content = captureD as @Composable () -> Unit
        // weight(1f) gives this box all the width the other row children leave. For example, in a
        // 360dp row with two 48dp neighbours it gets 264dp before the insets are applied.
        Box(
            modifier = with(rowScope) { Modifier.weight(1.0f) }
                .padding(
                    start = if (captureB != null) AppBarInsets.TitleInset else 0.dp,
                    end = if (captureC != null) AppBarInsets.TitleInset else 0.dp,
                ),
        ) {
            content()
        }
    }

    /**
     * Dispatches on kind. Any value outside 0 to 8 falls to the else branch, so an unexpected kind
     * renders the phone entry content and casts the captures for that case.
     */
    @Composable
    private fun render() {
        when (kind) {
            0 -> renderTabItem()
            1 -> {
                // Kind 1: A is the style, B the modifier, C the spec and D the content.
                val style = captureA as ContentStyle
                val modifier = captureB as Modifier
                val spec = captureC as StyleSpec
                val content = captureD as @Composable () -> Unit
                CompositionLocalProvider(LocalContentStyle provides style) {
                    // Invoked inside the provider with the composer current there, so the nested
                    // content composes as its child and reads this style from LocalContentStyle,
                    // not the outer one.
                    StyledContentLambda(modifier, spec, content, 1).invoke(currentComposer, 0)
                }
            }
            2 -> renderHeaderRow()
            3 -> {
                // Kind 3: A positions the outer box, B handles taps on the whole card, C is the
                // method shown, and D receives clicks reported by the card content.
                val modifier = captureA as Modifier
                val onClick = captureB as () -> Unit
                val collectionMethod = captureC as CollectionMethod
                val onCollectionMethodClick = captureD as (Any?) -> Unit
                Box(modifier = modifier) {
                    Box(modifier = Modifier) {
                        // Only the card gets large top padding. The badge Box, composed after it
                        // in the same Box, starts at the top-start corner and so sits above the
                        // card's offset, where it can overlap the card's top edge. The clickable
                        // has a null indication, so taps show no ripple.
                        Card(
                            modifier = Modifier
                                .padding(top = AppDimens.spacing.large)
                                .fillMaxWidth()
                                .clickable(interactionSource = null, indication = null, onClick = onClick),
                            shape = RoundedCornerShape(AppDimens.spacing.large),
                        ) {
                            // The card's content scope is a ColumnScope, and that scope is passed
                            // as the receiver of the nested lambda.
                            CardContentLambda(8, collectionMethod, onCollectionMethodClick)
                                .invoke(this, currentComposer, 0)
                        }
                        Box(
                            modifier = Modifier
                                .padding(horizontal = AppDimens.spacing.medium)
                                .background(
                                    ThemeAccessors.colors.brand.primary,
                                    RoundedCornerShape(AppDimens.spacing.xxsmall),
                                ),
                        ) {
                            // uppercase() uses the invariant locale, not the device locale.
                            Text(
                                text = stringResource(id = 2132017941).uppercase(),
                                modifier = Modifier.padding(AppDimens.spacing.xxsmall),
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                style = ThemeAccessors.typography.label,
                            )
                        }
                    }
                }
            }
            // Kind 4: A is the row's modifier, B the collection status, C the highlight state for
            // the transfer button, and D receives the toolbar action that was tapped.
            4 -> {
                val modifier = captureA as Modifier
                val status = captureB as CollectionStatusUiModel
                val highlightState = captureC as HighlightState
                val onToolbarAction = captureD as (ToolbarAction) -> Unit
                Row(
                    modifier = modifier.padding(vertical = AppDimens.spacing.medium),
                    horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing.large),
                ) {
                    // For EXPIRED collections the transfer button is left out. The row then holds
                    // only the options button, and the highlight state has no target on screen.
                    if (status != CollectionStatusUiModel.EXPIRED) {
                        val transferText = stringResource(id = 2132018076)
                        // Only this button carries highlightTarget, so a highlight driven through
                        // C points at the transfer action.
                        ToolbarActionButton(
                            onClick = { onToolbarAction(ToolbarAction.PARCEL_TRANSFER) },
                            modifier = Modifier
                                .highlightTarget(state = highlightState)
                                .testTag("TestTagToolbarActionParcelTransferButton"),
                            contentDescription = transferText,
                            icon = ToolbarIcons.ParcelTransfer,
                        )
                    }
                    // The options button is shown for every status.
                    ToolbarActionButton(
                        onClick = { onToolbarAction(ToolbarAction.OPTIONS) },
                        modifier = Modifier.testTag("TestTagToolbarActionOptionsButton"),
                        contentDescription = stringResource(id = 2132017658),
                        icon = ToolbarIcons.Options,
                    )
                }
            }
            // Kind 5: A scrolls the content, B is the collection shown, and C and D are actions
            // that both receive that same collection.
            5 -> {
                val scrollState = captureA as ScrollState
                val collection = captureB as CollectionUiModel
                val onOpenLocker = captureC as (CollectionUiModel) -> Unit
                val onCollectLater = captureD as (CollectionUiModel) -> Unit
                Column(
                    modifier = Modifier
                        .padding(AppDimens.spacing.medium)
                        .fillMaxWidth()
                        .verticalScroll(scrollState),
                ) {
                    // The locker number is turned into text with toString() and passed as the
                    // format argument. For example, lockerNumber 12 gives the argument "12".
                    val titleText = stringResource(2132017462, collection.lockerNumber.toString())
                    Text(
                        text = titleText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppDimens.spacing.medium),
                        color = ThemeAccessors.colors.text.primary,
                        textAlign = TextAlign.Center,
                        style = ThemeAccessors.typography.titleMedium,
                    )
                    SectionDivider()
                    Text(
                        text = stringResource(id = 2132018173),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppDimens.spacing.medium),
                        color = ThemeAccessors.colors.text.primary,
                        style = ThemeAccessors.typography.bodyMedium,
                    )
                    // The click lambdas close over this instance's collection, so a tap reports
                    // the model this content was built with.
                    PrimaryButton(
                        onClick = { onOpenLocker(collection) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppDimens.spacing.small)
                            .testTag("InProgressCollectionPickUpTestTag"),
                        text = stringResource(id = 2132017952),
                    )
                    // The secondary label is uppercased; the primary label is not.
                    val laterText = stringResource(id = 2132017487).uppercase()
                    SecondaryButton(
                        onClick = { onCollectLater(collection) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("InProgressCollectionLaterTestTag"),
                        text = laterText,
                    )
                }
            }
            // Kind 6: A scrolls the dialog, B closes it, C picks the variant, and D confirms.
            6 -> {
                val scrollState = captureA as ScrollState
                val onClose = captureB as () -> Unit
                val inviteType = captureC as InviteDialogType
                val onConfirm = captureD as () -> Unit
                Column(
                    modifier = Modifier
                        .padding(AppDimens.spacing.medium)
                        .fillMaxWidth()
                        .verticalScroll(scrollState),
                ) {
                    // The close button aligns to the end of the outer column, outside the inner
                    // column's horizontal padding.
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier
                            .align(Alignment.End)
                            .testTag("TestTagInviteConfirmClose"),
                    ) {
                        Icon(painter = painterResource(id = 2131232489), contentDescription = null)
                    }
                    Column(modifier = Modifier.padding(horizontal = AppDimens.spacing.medium)) {
                        // Only SUCCESS gets the first image and title. Every other
                        // InviteDialogType value shares the second pair, so a new enum value needs
                        // no change here but gets the non-success look.
                        val illustrationRes = when (inviteType) {
                            InviteDialogType.SUCCESS -> 2131232121
                            else -> 2131232122
                        }
                        val titleRes = when (inviteType) {
                            InviteDialogType.SUCCESS -> 2132017345
                            else -> 2132018193
                        }
                        // The illustration reuses the title string as its content description.
                        Image(
                            painter = painterResource(id = illustrationRes),
                            contentDescription = stringResource(id = titleRes),
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.height(AppDimens.spacing.medium))
                        Text(
                            text = stringResource(id = titleRes),
                            modifier = Modifier
                                .testTag("TestTagInviteDialogTitle")
                                .fillMaxWidth(),
                            color = ThemeAccessors.colors.text.primary,
                            textAlign = TextAlign.Center,
                            style = ThemeAccessors.typography.titleMedium,
                        )
                        Spacer(modifier = Modifier.height(AppDimens.spacing.medium))
                        // The body text and the confirm button are the same for both variants.
                        Text(
                            text = stringResource(id = 2132017537),
                            color = ThemeAccessors.colors.text.primary,
                            textAlign = TextAlign.Center,
                            style = ThemeAccessors.typography.bodyMedium,
                        )
                        Spacer(modifier = Modifier.height(AppDimens.spacing.medium))
                        PrimaryButton(
                            onClick = onConfirm,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = AppDimens.spacing.medium)
                                .testTag("TestTagInviteDialogButton"),
                            text = stringResource(id = 2132017536),
                        )
                    }
                }
            }
            // Kind 7 fills its slots in a different order: A is the close action and B the scroll
            // state, the reverse of kinds 5 and 6.
            7 -> {
                val onClose = captureA as () -> Unit
                val scrollState = captureB as ScrollState
                val onPrimaryClick = captureC as () -> Unit
                val onSecondaryClick = captureD as () -> Unit
                // The page fills the screen with an opaque background, so it covers whatever lies
                // beneath it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ThemeAccessors.colors.background.primary, RectangleShape),
                ) {
                    // The navigation icon in the top bar calls onClose.
                    AppTopBar(navigationIcon = 2131232489, onNavigationClick = onClose)
                    // weight(1f) gives the scrolling middle all the height left after the top bar
                    // and the button column. The buttons therefore stay pinned at the bottom while
                    // the text scrolls.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppDimens.spacing.medium)
                            .verticalScroll(scrollState)
                            .weight(1.0f),
                    ) {
                        Image(
                            painter = painterResource(id = 2131232530),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                        )
                        Text(
                            text = stringResource(id = 2132017359),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = AppDimens.spacing.xlarge),
                            color = ThemeAccessors.colors.text.primary,
                            style = ThemeAccessors.typography.titleLarge,
                        )
                        Text(
                            text = stringResource(id = 2132018082),
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = AppDimens.spacing.medium),
                            color = ThemeAccessors.colors.text.primary,
                            style = ThemeAccessors.typography.subtitle,
                        )
                        // This row centres its icon vertically against the text beside it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppDimens.spacing.large),
                        ) {
                            Icon(
                                painter = painterResource(id = 2131232483),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterVertically),
                                tint = ThemeAccessors.colors.text.secondary,
                            )
                            Text(
                                text = stringResource(id = 2132017346),
                                modifier = Modifier
                                    .padding(vertical = AppDimens.spacing.small)
                                    .padding(start = AppDimens.spacing.medium),
                                color = ThemeAccessors.colors.text.primary,
                                style = ThemeAccessors.typography.bodyMedium,
                            )
                        }
                        // This row gives the icon no vertical alignment, only small top padding,
                        // so the icon lines up with the first line of text even when the text
                        // wraps.
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Icon(
                                painter = painterResource(id = 2131232483),
                                contentDescription = null,
                                modifier = Modifier.padding(top = AppDimens.spacing.small),
                                tint = ThemeAccessors.colors.text.secondary,
                            )
                            Text(
                                text = stringResource(id = 2132017798),
                                modifier = Modifier
                                    .padding(vertical = AppDimens.spacing.small)
                                    .padding(start = AppDimens.spacing.medium),
                                color = ThemeAccessors.colors.text.primary,
                                style = ThemeAccessors.typography.bodyMedium,
                            )
                        }
                    }
                    // The button column sits outside the scrolling area, so both buttons stay
                    // visible.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppDimens.spacing.medium),
                    ) {
                        PrimaryButton(
                            onClick = onPrimaryClick,
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = 2132017839),
                        )
                        // Small top padding separates the secondary button from the primary one.
                        // Its label is uppercased.
                        SecondaryButton(
                            onClick = onSecondaryClick,
                            modifier = Modifier
                                .padding(top = AppDimens.spacing.xxsmall)
                                .fillMaxWidth(),
                            text = stringResource(id = 2132018081).uppercase(),
                        )
                    }
                }
            }
            // Kind 8: A closes the sheet. B, C and D go unchanged to ScreenContentLambda with 12
            // as its last argument. The sheet style is resolved from LocalSheetStyle at this point
            // in the composition.
            8 -> {
                DismissibleSheet(
                    icon = 2131232489,
                    style = LocalSheetStyle.current.resolve(),
                    onClose = captureA as () -> Unit,
                ) {
                    // Invoked with the composer current inside the sheet content, so the screen
                    // content composes as a child of the sheet.
                    ScreenContentLambda(
                        captureB as StateHolder,
                        captureC as () -> Unit,
                        captureD as ActivityLauncher,
                        12,
                    ).invoke(currentComposer, 0)
                }
            }
            else -> {
                // D must be a MutableState<Boolean>. This branch only writes to it, setting it
                // each time focus changes.
                val isFocused = captureD as MutableState<Boolean>
                // The focus callback is remembered with no keys. It keeps writing to the isFocused
                // it captured in the first composition at this position.
                val modifier = Modifier
                    .padding(top = dimensionResource(id = 2131166049))
                    .onFocusChanged(
                        remember { { focusState: FocusState -> isFocused.value = focusState.isFocused } },
                    )
                val state = captureA as CheckPhoneStateUiModel
                val countryUi = state.country
                // A null phone becomes an empty string, so the field always receives text.
                val phoneUi = state.phone ?: ""
                // Input is disabled while the state is loading.
                val isEnabled = !state.isLoading
                val onIntent = captureB as (Any?) -> Unit
                // Both callbacks are remembered with onIntent as the key, so they are rebuilt only
                // when a different intent handler arrives. They receive 4 and 3 as their first
                // arguments.
                val onCountryClicked = remember(onIntent) { IntentCallback(4, onIntent) }
                val setPhone = remember(onIntent) { IntentValueCallback(3, onIntent) }
                // C supplies the focus requester, so the caller can move focus into this content.
                ScaffoldContent(
                    countryUiModel = countryUi,
                    phone = phoneUi,
                    onCountryClicked = onCountryClicked,
                    setPhone = setPhone,
                    isEnabled = isEnabled,
                    showError = state.showError,
                    modifier = modifier,
                    focusRequester = captureC as FocusRequester,
                )
            }
        }
    }
}
