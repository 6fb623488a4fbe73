/*
 * Renders one of several screen bodies from three captured values, `first`, `second` and `third`,
 * cast to whatever types the chosen body needs. Five `invoke` overloads are told apart by their
 * parameter type: padded scaffold content, a row slot, an animated-visibility slot, a column
 * dialog body and a modifier-driven email field. In the first three overloads `kind` picks the
 * branch and so fixes the types and order of the three values. The last two overloads read the
 * values without looking at `kind`. A caller that pairs a `kind` with values of other types gets a
 * ClassCastException during composition, and any mutable state lives only in the `MutableState`
 * and `ScrollState` objects handed in.
 */
package app.ui2

import account.AccountAction
import account.AccountUiState
import account.accountItems
import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TitleIconModifier
import androidx.compose.material.TitleInsetWithoutIcon
import androidx.compose.material.CircularProgressIndicator as MaterialProgressIndicator
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import buttons.ActionButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel
import emptybox.EmptyBoxAction
import emptybox.EmptyBoxActions
import emptybox.EmptyBoxDetails
import emptybox.EmptyBoxTitle
import emptybox.EmptyBoxUiState
import fields.AppTextField
import info.InfoAction
import info.InfoButtonContent
import info.InfoUiState
import java.util.Locale
import loading.FullScreenLoader
import locker.CodeSheetContent
import locker.CodeSheetState
import locker.LockerControlState
import locker.LockerSheetAction
import locker.LockerSheetState
import locker.OptionsSheetContent
import locker.OptionsSheetState
import locker.openQrScanner
import onboarding.InlineIconContent
import onboarding.OnboardingDimens
import onboarding.OpenLockAction
import onboarding.OpenLockUiState
import profile.EmailError
import profile.PersonalInformationUiState
import profile.ProfileAction
import review.RatingBar
import review.ReviewAction
import review.ReviewButtonContent
import review.ReviewUiState
import settings.NotificationChannel
import settings.NotificationSettingsState
import settings.NotificationToggle
import settings.SettingsAction
import settings.SettingsRow
import strings.highlightedText
import support.SupportCardContent
import support.SupportSchedule
import theme.AppColors
import theme.AppTheme
import topbar.CloseTopBar
import verification.SmsCodeInput
import verification.VerifyPhoneAction
import app.ui.verification.VerifyPhoneUiState

/**
 * Screen content shared by several screens; [kind] selects which screen the captured values belong to.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) {

    /**
     * Body for kind 1: `first` is the account state, `second` the top-bar scroll behaviour and
     * `third` the action callback. It shows a centred spinner while loading and the account list
     * otherwise.
     */
    @Composable
    private fun AccountContent(paddingValues: PaddingValues) {
        // Each cast runs on every recomposition, and a value of another type throws
        // ClassCastException here, before anything is drawn.
        val state = first as AccountUiState
        val scrollBehavior = second as TopAppBarScrollBehavior
        val onAction = third as (AccountAction) -> Unit
        // The background comes before the padding in the chain, so the colour also fills the inset
        // area that the scaffold padding reserves. The content itself starts inside those insets.
        Box(
            Modifier
                .background(AppTheme.colors.background.primary, RectangleShape)
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // While loading, the list is not composed at all, so its internal lazy-list state is
            // dropped and created again when loading ends.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).testTag("TestTagAccountLoading")
                )
            } else {
                // The nested-scroll connection lets scrolling in the list drive the top app bar's
                // scroll behaviour. The spacing padding comes after it, so it is applied inside
                // the list's bounds.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(scrollBehavior.nestedScrollConnection)
                        .padding(AppTheme.spacing.large)
                        .testTag("TestTagAccountLazyColumn")
                ) {
                    // The rows come from `accountItems`, which gets only the action callback;
                    // `state` is read here only for its loading flag.
                    accountItems(onAction)
                }
            }
        }
    }

    /**
     * Body for kind 2: `first` is the scroll state, `second` the profile action callback, and
     * `third` a caller-owned Boolean state that controls a dialog.
     */
    @Composable
    private fun ProfileContent(paddingValues: PaddingValues) {
        val scrollState = first as ScrollState
        val onAction = second as (ProfileAction) -> Unit
        // This method only ever sets the flag to true. Resetting it is left to whoever owns the
        // state and shows the dialog.
        val dialogVisible = third as MutableState<Boolean>
        // The two paddings stack, the scaffold insets first and then the horizontal spacing.
        // `verticalScroll` comes after both, so the padding stays fixed outside the scrolling
        // viewport.
        Column(
            Modifier
                .padding(paddingValues)
                .padding(horizontal = AppTheme.spacing.large)
                .verticalScroll(scrollState)
        ) {
            // Tapping this row sends `EditProfile` through the callback.
            SettingsRow(
                title = stringResource(2132017455),
                onClick = { onAction(ProfileAction.EditProfile) },
            )
            // This row sends no action. It only flips the shared flag, so the dialog's content and
            // dismissal are decided by the owner of `third`.
            SettingsRow(
                title = stringResource(2132017496),
                onClick = { dialogVisible.value = true },
            )
        }
    }

    /**
     * Body for kind 3: `first` is the scroll state, `second` the settings action callback and
     * `third` the notification settings state, which is passed unchanged to each toggle.
     */
    @Composable
    private fun SettingsContent(paddingValues: PaddingValues) {
        val scrollState = first as ScrollState
        val onAction = second as (SettingsAction) -> Unit
        val state = third as NotificationSettingsState
        Column(
            Modifier
                .padding(paddingValues)
                .padding(horizontal = AppTheme.spacing.large)
                .verticalScroll(scrollState)
        ) {
            // Section header. Upper-casing with `Locale.ROOT` keeps the result independent of the
            // device language; under a Turkish locale, for example, "i" would otherwise become a
            // dotted capital.
            Text(
                text = stringResource(2132017864).uppercase(Locale.ROOT),
                modifier = Modifier.padding(vertical = AppTheme.spacing.small),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.label,
            )
            // This row has no trailing control and only dispatches `OpenSystemSettings`.
            SettingsRow(
                title = stringResource(2132017925),
                onClick = { onAction(SettingsAction.OpenSystemSettings) },
            )
            // Every toggle gets the same state and callback. Only the `NotificationChannel`
            // argument differs between the three rows.
            SettingsRow(
                title = stringResource(2132017424),
                trailingContent = { NotificationToggle(state, onAction, NotificationChannel.General) },
            )
            // The second header has extra top padding so that the two groups of rows are visually
            // separated.
            Text(
                text = stringResource(2132017322).uppercase(Locale.ROOT),
                modifier = Modifier.padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.small),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.label,
            )
            // Push channel row, with a subtitle under the title.
            SettingsRow(
                title = stringResource(2132017181),
                subtitle = stringResource(2132018106),
                trailingContent = { NotificationToggle(state, onAction, NotificationChannel.Push) },
            )
            // Email channel row; apart from its strings and channel it matches the push row.
            SettingsRow(
                title = stringResource(2132018057),
                subtitle = stringResource(2132017529),
                trailingContent = { NotificationToggle(state, onAction, NotificationChannel.Email) },
            )
        }
    }

    /**
     * Body for kind 4: `first` is the scroll state, `second` the info action callback and `third`
     * a state whose resource ids supply the title and message.
     */
    @Composable
    private fun InfoContent(paddingValues: PaddingValues) {
        val scrollState = first as ScrollState
        val onAction = second as (InfoAction) -> Unit
        val state = third as InfoUiState
        Box(
            Modifier
                .background(Color.White, RectangleShape)
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // The outer column splits the height between the scrolling text, which takes the
            // remaining space, and the button below it, so the button stays visible however long
            // the message is.
            Column(Modifier.fillMaxSize()) {
                // `weight(1f)` is parent data and can sit anywhere in the chain. Here it gives
                // this column all the height the button does not use, and the text scrolls inside
                // that space.
                Column(
                    Modifier
                        .verticalScroll(scrollState)
                        .padding(AppTheme.dimens.screenPadding)
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // The title and message come from resource ids in the state, so this one
                    // layout can show any pair of info texts.
                    MaterialText(
                        text = stringResource(state.titleRes),
                        modifier = Modifier.padding(vertical = AppTheme.dimens.textSpacing),
                        color = AppColors.Text,
                        style = MaterialTheme.typography.h4,
                    )
                    MaterialText(
                        text = stringResource(state.messageRes),
                        modifier = Modifier.padding(top = AppTheme.dimens.sectionSpacing),
                        color = AppColors.Text,
                        style = MaterialTheme.typography.body1,
                    )
                }
                // The single button always sends `Continue`, and its content is the fixed
                // `InfoButtonContent`.
                ActionButton(
                    onClick = { onAction(InfoAction.Continue) },
                    modifier = Modifier.padding(AppTheme.dimens.screenPadding).fillMaxWidth(),
                    content = InfoButtonContent,
                )
            }
        }
    }

    /**
     * Scaffold body entry point. Kinds 1 to 4 delegate to the private methods, while 5, 6 and 8
     * are built inline. Any other value, including 0 and 7, falls through to the phone
     * verification branch, which casts `first` to `VerifyPhoneUiState`.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        when (kind) {
            1 -> AccountContent(paddingValues)
            2 -> ProfileContent(paddingValues)
            3 -> SettingsContent(paddingValues)
            4 -> InfoContent(paddingValues)
            // Kind 5: `first` is the state, `second` the scroll state and `third` the action
            // callback. While loading, only `first` is cast, because the other two are read only
            // in the non-loading path.
            5 -> {
                val state = first as EmptyBoxUiState
                if (state.isLoading) {
                    // The full-screen loader replaces the whole body and ignores `paddingValues`.
                    FullScreenLoader()
                } else {
                    val scrollState = second as ScrollState
                    val onAction = third as (EmptyBoxAction) -> Unit
                    Box(
                        Modifier
                            .background(Color.White, RectangleShape)
                            .padding(paddingValues)
                            .testTag("EmptyBoxInfoScreenTestTag")
                            .fillMaxSize()
                    ) {
                        // `fillMaxSize` comes before `verticalScroll`, so the viewport is the full
                        // padded box and the column inside it can grow taller and scroll.
                        Column(Modifier.fillMaxSize().verticalScroll(scrollState)) {
                            // A null title falls back to a fixed string resource. A title that is
                            // present but empty is shown as it is.
                            EmptyBoxTitle(state.title ?: stringResource(2132017530))
                            // The details and item list go straight from the state to the shared
                            // composable.
                            EmptyBoxDetails(state.details, state.items)
                            EmptyBoxActions(onAction)
                        }
                    }
                }
            }
            // Kind 6: `first` is a caller-owned rating state, `second` the review state and
            // `third` the action callback. Because the rating lives outside this method, the
            // selected value survives recomposition and is read again when sending.
            6 -> {
                val rating = first as MutableState<Int>
                val state = second as ReviewUiState
                val onAction = third as (ReviewAction) -> Unit
                Box(
                    Modifier
                        .background(Color.White, RectangleShape)
                        .padding(paddingValues)
                        .fillMaxSize()
                ) {
                    // The padded column holds the heading and a weighted inner column. The inner
                    // column receives whatever height the heading leaves within the box.
                    Column(Modifier.fillMaxWidth().padding(AppTheme.dimens.sectionSpacing)) {
                        MaterialText(
                            text = stringResource(2132017498),
                            modifier = Modifier.fillMaxWidth(),
                            color = AppColors.Text,
                            style = MaterialTheme.typography.h5,
                        )
                        // Inside this column the image and the rating bar both have weight 1, so
                        // each takes half of the leftover height. With `fill = true` each is
                        // stretched to its share.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .padding(bottom = AppTheme.dimens.elementSpacing)
                                .weight(1f, true)
                        ) {
                            Image(
                                painter = painterResource(2131232136),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(top = AppTheme.dimens.sectionSpacing)
                                    .align(Alignment.CenterHorizontally)
                                    .weight(1f, true),
                            )
                            // The change handler is remembered, so the same lambda instance is
                            // passed on every recomposition. Writing `rating.value` recomposes
                            // this branch, and the new value comes back through the `rating`
                            // argument.
                            RatingBar(
                                modifier = Modifier.align(Alignment.CenterHorizontally).weight(1f, true),
                                rating = rating.value,
                                onRatingChange = remember { { value: Int -> rating.value = value } },
                            )
                        }
                    }
                    // This box is aligned to the bottom of the outer box and drawn after the
                    // column, so where they overlap the button area lies on top.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(AppTheme.dimens.screenPadding)
                            .align(Alignment.BottomCenter)
                    ) {
                        // While loading, the button is not composed, so `SendReview` cannot be
                        // dispatched again until loading ends.
                        if (state.isLoading) {
                            MaterialProgressIndicator(
                                modifier = Modifier.align(Alignment.Center).testTag("TestTagReviewCollectionLoading")
                            )
                        } else {
                            // The rating is read when the button is clicked, not when it is
                            // composed. A rating of 0 keeps the button disabled, and any positive
                            // value enables it.
                            ActionButton(
                                onClick = { onAction(ReviewAction.SendReview(rating.value)) },
                                modifier = Modifier.fillMaxWidth().testTag("TestTagReviewCollectionSendReviewButton"),
                                enabled = rating.value > 0,
                                content = ReviewButtonContent,
                            )
                        }
                    }
                }
            }
            // Kind 8: `first` is the scroll state, `second` the open-lock state and `third` the
            // action callback. Scrolling content sits above a fixed block of buttons.
            8 -> {
                val scrollState = first as ScrollState
                val state = second as OpenLockUiState
                val onAction = third as (OpenLockAction) -> Unit
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background.primary, RectangleShape)
                        .padding(paddingValues)
                        .testTag("TestTagOnBoardingOpenLockScreen")
                ) {
                    // This column takes the remaining height, so the button block below stays
                    // pinned. Its content scrolls within that space.
                    Column(
                        Modifier
                            .padding(AppTheme.spacing.extraSmall)
                            .fillMaxWidth()
                            .weight(1f, true)
                            .verticalScroll(scrollState)
                    ) {
                        Image(
                            painter = painterResource(2131232591),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                        )
                        // One size is used for the placeholder's width and height and for the line
                        // height of the texts below. This keeps the inline icon the same height as
                        // a line of text.
                        val iconSize = OnboardingDimens.inlineIconSize
                        // The "iconKey" key in this map must match the id given to
                        // `appendInlineContent` below, or the icon slot gets no content.
                        val inlineContent = mapOf(
                            "iconKey" to InlineTextContent(
                                Placeholder(iconSize, iconSize, PlaceholderVerticalAlign.Center),
                                InlineIconContent,
                            )
                        )
                        // The sentence has three parts: the first string with the second string's
                        // occurrence styled bold via `highlightedText`, then a plain string, then
                        // the inline icon at the very end.
                        val text = buildAnnotatedString {
                            append(
                                highlightedText(
                                    stringResource(2132018069),
                                    stringResource(2132017819),
                                    SpanStyle(fontWeight = FontWeight.Bold),
                                )
                            )
                            append(stringResource(2132018029))
                            // The second argument is the alternate text that stands for the icon
                            // in the text itself.
                            appendInlineContent("iconKey", "iconKey")
                        }
                        // Centred body text that carries the inline icon map; without
                        // `inlineContent` the placeholder would have nothing to draw.
                        Text(
                            text = text,
                            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.medium),
                            color = AppTheme.colors.text.primary,
                            textAlign = TextAlign.Center,
                            lineHeight = iconSize,
                            inlineContent = inlineContent,
                            style = AppTheme.typography.body,
                        )
                        // A second centred line at medium weight. It reuses the icon line height
                        // so spacing matches the line above.
                        Text(
                            text = stringResource(2132018149),
                            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.small),
                            color = AppTheme.colors.text.primary,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = iconSize,
                            style = AppTheme.typography.body,
                        )
                        // A smaller line in secondary colour. The second string is upper-cased
                        // with `Locale.ROOT` and then styled bold and underlined within the first
                        // string.
                        Text(
                            text = highlightedText(
                                stringResource(2132017518),
                                stringResource(2132018027).uppercase(Locale.ROOT),
                                SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline),
                            ),
                            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.extraSmall),
                            color = AppTheme.colors.text.secondary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.button,
                        )
                    }
                    // The buttons sit outside the scrolling column, so they stay visible whatever
                    // the content height is.
                    Column(Modifier.padding(AppTheme.spacing.large).fillMaxWidth()) {
                        // Both buttons are disabled while the state reports loading. The primary
                        // button sends `OpenLock`.
                        PrimaryButton(
                            onClick = { onAction(OpenLockAction.OpenLock) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !state.isLoading,
                            text = stringResource(2132018096),
                        )
                        // The skip button is left out entirely, not just disabled, when the state
                        // sets `hideSecondaryAction`.
                        if (!state.hideSecondaryAction) {
                            SecondaryButton(
                                onClick = { onAction(OpenLockAction.Skip) },
                                modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.small),
                                enabled = !state.isLoading,
                                text = stringResource(2132017405),
                            )
                        }
                    }
                }
            }
            else -> {
                // Default branch: `first` is the phone verification state, `second` the action
                // callback and `third` the SMS code view model.
                val state = first as VerifyPhoneUiState
                val onAction = second as (VerifyPhoneAction) -> Unit
                val viewModel = third as SmsVerificationCodeViewModel
                // The box lets the loader below be stacked over the form instead of replacing it.
                Box(Modifier.fillMaxSize().padding(paddingValues)) {
                    Column(Modifier.fillMaxSize().padding(AppTheme.spacing.large)) {
                        // The phone number is passed as a format argument, so it is substituted
                        // into the resource string.
                        Text(
                            text = stringResource(2132017531, state.phoneNumber),
                            modifier = Modifier.fillMaxWidth().padding(bottom = AppTheme.spacing.large),
                            color = AppTheme.colors.text.primary,
                            style = AppTheme.typography.body,
                        )
                        // The code input reports both the current code and whether it is complete.
                        // Both values are forwarded in a single `CodeChanged` action.
                        val onCodeChange = { code: String, isComplete: Boolean ->
                            onAction(VerifyPhoneAction.CodeChanged(code, isComplete))
                        }
                        // The resend and call-me callbacks each wrap one fixed action.
                        val onResendCode = { onAction(VerifyPhoneAction.ResendCode) }
                        val onCallMe = { onAction(VerifyPhoneAction.CallMe) }
                        // The input gets the loading flag, the three callbacks and the view model
                        // from `third`.
                        SmsCodeInput(state.isLoading, onCodeChange, onResendCode, onCallMe, viewModel)
                        // The verify button's enabled state comes only from `isVerifyEnabled`.
                        // During loading, input is covered by the overlay drawn after this column.
                        PrimaryButton(
                            onClick = { onAction(VerifyPhoneAction.Verify) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.spacing.large)
                                .testTag("TestTagVerifyPhoneScreenButton"),
                            enabled = state.isVerifyEnabled,
                            text = stringResource(2132018121),
                        )
                    }
                    // Composed last in the box, the loader draws over the whole form while
                    // loading.
                    if (state.isLoading) {
                        FullScreenLoader()
                    }
                }
            }
        }
    }

    /**
     * Row-slot entry point. Kind 0 lays out a title bar with navigation icon, title and actions.
     * Every other kind draws the locker's QR icon button.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> {
                // A null navigation icon is allowed. In that case a fixed inset spacer takes its
                // place, so the title keeps a consistent start offset.
                val navigationIcon = first as (@Composable () -> Unit)?
                val title = second as @Composable () -> Unit
                // Actions are a `RowScope` extension, so they can be passed straight in as the
                // content of the trailing row.
                val actions = third as @Composable RowScope.() -> Unit
                if (navigationIcon == null) {
                    Spacer(TitleInsetWithoutIcon)
                } else {
                    Row(TitleIconModifier, verticalAlignment = Alignment.CenterVertically) {
                        // The icon is composed with full content alpha.
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = navigationIcon)
                    }
                }
                // `weight` exists only on a row scope. `with(scope)` borrows the caller's row so
                // the title row takes all leftover width and pushes the actions to the end.
                Row(
                    with(scope) { Modifier.fillMaxHeight().weight(1f, true) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The title gets the h6 text style and full content alpha, while the actions
                    // below get medium alpha.
                    ProvideTextStyle(value = MaterialTheme.typography.h6) {
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = title)
                    }
                }
                // Content alpha is provided around the whole actions row, so every action inside
                // it inherits the dimmed alpha.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    Row(
                        Modifier.fillMaxHeight(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                        content = actions,
                    )
                }
            }
            else -> {
                // Non-zero kinds: `first` is the locker control state, `second` the QR-open
                // callback and `third` a launcher that takes a String and returns a Boolean.
                val lockerState = first as LockerControlState
                val onOpenQr = second as () -> Unit
                val permissionLauncher = third as ManagedActivityResultLauncher<String, Boolean>
                // A click hands all three values to `openQrScanner`. Because `clickable` comes
                // before the padding, the touch target also covers the end padding.
                Icon(
                    painter = painterResource(2131232565),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { openQrScanner(lockerState, onOpenQr, permissionLauncher) }
                        .padding(end = AppTheme.dimens.iconPadding)
                        .testTag("TestTagLockerControlLetterGoQRButton"),
                )
            }
        }
    }

    /**
     * Animated-slot entry point. Kind 7 draws the locker bottom sheet, and every other kind draws
     * the support screen.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            7 -> {
                // `first` is the sheet state, `second` the sheet action callback and `third` an
                // Android context that is used only for sharing.
                val sheetState = first as LockerSheetState
                val onAction = second as (LockerSheetAction) -> Unit
                val context = third as Context
                // The full-size box aligns its child to the bottom centre, so the sheet sits at
                // the bottom of the screen whatever its height.
                Box(
                    Modifier.fillMaxSize().testTag("OpenBottomSheetTestTag"),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The top corners use `sectionSpacing` and the bottom corners use
                    // `sheetCornerRadius`.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(
                                MaterialTheme.colors.background,
                                RoundedCornerShape(
                                    topStart = AppTheme.dimens.sectionSpacing,
                                    topEnd = AppTheme.dimens.sectionSpacing,
                                    bottomEnd = AppTheme.dimens.sheetCornerRadius,
                                    bottomStart = AppTheme.dimens.sheetCornerRadius,
                                ),
                            )
                            // Consumes clicks so they do not reach the content behind the sheet.
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {},
                            )
                    ) {
                        // The content is chosen by the sheet state's runtime type. Any other
                        // subtype of `LockerSheetState` leaves this box with no children.
                        if (sheetState is CodeSheetState) {
                            CodeSheetContent(sheetState, onClose = { onAction(LockerSheetAction.Close) })
                        } else if (sheetState is OptionsSheetState) {
                            // The share text is resolved during composition because
                            // `stringResource` is composable and cannot be called inside the
                            // `onShare` click lambda.
                            val shareText = stringResource(2132018086)
                            // Each option maps to one `LockerSheetAction`. Only `Share` carries
                            // data: the context and the resolved text.
                            OptionsSheetContent(
                                state = sheetState,
                                onClose = { onAction(LockerSheetAction.Close) },
                                onShare = { onAction(LockerSheetAction.Share(context, shareText)) },
                                onCall = { onAction(LockerSheetAction.Call) },
                                onChat = { onAction(LockerSheetAction.Chat) },
                                onEmail = { onAction(LockerSheetAction.Email) },
                            )
                        }
                    }
                }
            }
            else -> {
                // Support screen: `first` is the close callback, `second` the scroll state and
                // `third` the contact-support callback.
                val onClose = first as () -> Unit
                val scrollState = second as ScrollState
                val onContactSupport = third as () -> Unit
                Column(
                    Modifier.fillMaxSize().background(AppTheme.colors.background.primary, RectangleShape)
                ) {
                    // The close bar's icon click goes straight to the caller's `onClose`.
                    CloseTopBar(iconRes = 2131232489, onIconClick = onClose)
                    // The scrolling column takes the remaining height, so the support card below
                    // stays fixed at the bottom.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.spacing.large)
                            .verticalScroll(scrollState)
                            .weight(1f, true)
                    ) {
                        // The image's content description is the same string used for the title
                        // below it, so screen readers announce that text.
                        Image(
                            painter = painterResource(2131232135),
                            contentDescription = stringResource(2132017972),
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Text(
                            text = stringResource(2132017972),
                            modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.extraSmall),
                            color = AppTheme.colors.text.primary,
                            style = AppTheme.typography.title,
                        )
                        Text(
                            text = stringResource(2132017545),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.small),
                            color = AppTheme.colors.text.primary,
                            style = AppTheme.typography.subtitle,
                        )
                        // The schedule sits between the subtitle and the closing paragraph and
                        // needs no arguments.
                        SupportSchedule()
                        Text(
                            text = stringResource(2132017416),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.extraLarge),
                            color = AppTheme.colors.text.primary,
                            style = AppTheme.typography.body,
                        )
                    }
                    // The card uses the screen's background colour and a rectangle shape, so it is
                    // set apart only by its elevation.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RectangleShape,
                        colors = CardDefaults.cardColors(
                            containerColor = AppTheme.colors.background.primary,
                            contentColor = AppTheme.colors.text.primary,
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.spacing.small),
                    ) {
                        // The card content gets only the contact-support callback.
                        SupportCardContent(onClick = onContactSupport)
                    }
                }
            }
        }
    }

    /**
     * Dialog body: `first`, `second` and `third` are three no-argument callbacks for cancel,
     * picked and not picked. They are cast whatever `kind` holds.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val onCancel = first as () -> Unit
        val onPicked = second as () -> Unit
        val onNotPicked = third as () -> Unit
        Column(Modifier.fillMaxWidth()) {
            // The close button is aligned to the end of the full-width column and calls the cancel
            // callback.
            ActionButton(
                onClick = { onCancel() },
                modifier = Modifier.align(Alignment.End).testTag("TestTagOpenLockCancelDialogPicked"),
                content = CloseIconContent,
            )
            // Centred title string with horizontal and vertical spacing.
            Text(
                text = stringResource(2132017389),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.small),
                color = AppTheme.colors.text.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )
            // The primary button calls the picked callback. The horizontal padding comes before
            // `fillMaxWidth`, so the button fills the width left inside that padding.
            PrimaryButton(
                onClick = { onPicked() },
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.large)
                    .padding(top = AppTheme.spacing.extraSmall, bottom = AppTheme.spacing.large)
                    .fillMaxWidth()
                    .testTag("TestTagOpenLockConfirmDialogPicked"),
                text = stringResource(2132018157),
            )
            // The secondary button calls the not-picked callback, and its label is upper-cased
            // with `Locale.ROOT`.
            SecondaryButton(
                onClick = { onNotPicked() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.spacing.large)
                    .padding(bottom = AppTheme.spacing.extraSmall)
                    .testTag("TestTagOpenLockConfirmDialogNotPicked"),
                text = stringResource(2132017504).uppercase(Locale.ROOT),
            )
        }
    }

    /**
     * Email field: `first` is the personal information state, `second` the submit callback and
     * `third` the email change callback. The incoming modifier goes to the text field, not the
     * column.
     */
    @Composable
    operator fun invoke(modifier: Modifier) {
        val state = first as PersonalInformationUiState
        val onSubmit = second as () -> Unit
        val onEmailChange = third as (String) -> Unit
        Column {
            val error = state.emailError
            // Only `AlreadyInUse` selects the first error resource; every other value selects the
            // second. With `EmailError.None`, for example, `isError` is false while `errorText`
            // still holds the second id.
            val errorText = if (error == EmailError.AlreadyInUse) 2132017421 else 2132017423
            val isError = error != EmailError.None
            // One handler is shared by every IME action, so whichever action the keyboard reports,
            // including the requested `Go`, calls `onSubmit`.
            val onKeyboardAction: KeyboardActionScope.() -> Unit = { onSubmit() }
            // The field shows `state.email` and reports every edit through `third`. This method
            // keeps no text of its own, so the displayed value changes only when the caller
            // updates the state.
            AppTextField(
                value = state.email,
                onValueChange = onEmailChange,
                modifier = modifier.testTag("PersonalInformationEmailTestTag"),
                label = 2132017420,
                isError = isError,
                errorText = errorText,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Go),
                keyboardActions = KeyboardActions(
                    onDone = onKeyboardAction,
                    onGo = onKeyboardAction,
                    onNext = onKeyboardAction,
                    onPrevious = onKeyboardAction,
                    onSearch = onKeyboardAction,
                    onSend = onKeyboardAction,
                ),
            )
        }
    }
}
