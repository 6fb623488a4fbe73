/*
 * Holds Jetpack Compose screens, reusable widgets and a few formatting and mapping helpers in one
 * singleton object. Several screen functions share a shape: they read a view model's uiState flow
 * with collectAsState, start a LaunchedEffect keyed on the view model that passes its one-off
 * events to a collector function, and render a content composable whose actions go back to the
 * view model or to navigation callbacks. The smaller widgets take plain values and lambdas and
 * keep only remembered UI state such as scroll, sheet or overlay flags. The extension functions
 * turn dates, strings and API models into display text, styled text, analytics bundles or data
 * models.
 */
package app.ui.screens

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card as M2Card
import androidx.compose.material.Icon as M2Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold as M2Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text as M2Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.gardato.android.R
import com.gardato.android.data.features.lockers.mappers.toData
import com.gardato.android.data.features.returns.models.api.ReturnApiModel
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.lock.ble.notpickup.NotPickupCollectionViewModel
import com.gardato.android.presentation.features.lock.keypad.onboarding.OnboardingOpenLockViewModel
import com.gardato.android.presentation.features.offline.OfflineViewModel
import com.gardato.android.presentation.features.password.checkphone.CheckPhoneViewModel
import com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.android.presentation.features.splash.SplashViewModel
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import java.time.LocalDateTime
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import org.koin.androidx.compose.koinViewModel

/**
 * A singleton whose only mutable member is cachedIcon; every other member is a composable or a
 * pure helper, so callers can use them without creating an instance.
 */
object ScreenComposables {
    @JvmField
    var cachedIcon: ImageVector? = null
    const val DEFAULT_INDEX = 0

    /**
     * Large top bar whose title style follows the scroll behaviour's collapsedFraction, which runs
     * from 0 (fully expanded) to 1 (fully collapsed) and is re-read on each recomposition during a
     * scroll.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AppTopBar(
        title: String,
        scrollBehavior: TopAppBarScrollBehavior,
        onBack: () -> Unit
    ) {
        val appBarState = scrollBehavior.state
        // Below a quarter collapsed, the large style is kept and its font size is scaled down
        // linearly; for example, a fraction of 0.2 gives 0.8 times the headlineLarge size. From
        // 0.25 upward the title jumps to headlineSmall.
        val titleStyle = if (appBarState.collapsedFraction < 0.25f) {
            val expandedStyle = LocalAppTypography.current.headlineLarge
            // The expanded title shrinks while the bar collapses
            expandedStyle.copy(fontSize = expandedStyle.fontSize * (1f - appBarState.collapsedFraction))
        } else {
            LocalAppTypography.current.headlineSmall
        }
        // The container and scrolled container colors are the same value, so the bar's background
        // does not change as content scrolls under it; only the title size changes.
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = LocalAppColors.current.topBar.primary,
            scrolledContainerColor = LocalAppColors.current.topBar.primary,
            titleContentColor = Color.White
        )
        LargeTopAppBar(
            title = { Text(text = title, style = titleStyle) },
            navigationIcon = { BackNavigationIcon(onBack) },
            colors = colors,
            scrollBehavior = scrollBehavior
        )
    }

    /**
     * Routes the auto-fix screen's user actions and events. Actions are handled synchronously
     * through handleAutoFixAction, while the view model's events arrive through a coroutine.
     */
    @Composable
    fun AutoFixScreen(
        model: AutoFixViewModel = koinViewModel(),
        navigateToCustomerCare: () -> Unit,
        navigateToCancel: (String, String, String, String) -> Unit,
        navigateToOtherIncident: (String) -> Unit,
        onBack: () -> Unit
    ) {
        val ctx = LocalContext.current
        // Keyed on the model, so the event collector starts once and restarts only if a different
        // view model instance is passed; it is cancelled when the screen leaves composition.
        LaunchedEffect(model) { collectAutoFixEvents(model, onBack, navigateToOtherIncident) }
        // The context is captured during composition and handed to the action handler, because
        // LocalContext cannot be read from inside a plain lambda.
        AutoFixContent(
            onAction = { action -> handleAutoFixAction(action, model, navigateToCustomerCare, navigateToCancel, ctx) },
            onRetry = model::retry
        )
    }

    /**
     * The snackbar host state is created here and shared by the event collector, which shows
     * messages, and the content, which displays them.
     */
    @Composable
    fun CheckPhoneScreen(
        viewModel: CheckPhoneViewModel,
        navigateToBack: () -> Unit,
        navigateToVerifyPhone: (String) -> Unit
    ) {
        val ctx = LocalContext.current
        // remember keeps the same SnackbarHostState across recompositions, so a snackbar being
        // shown is not lost when state changes.
        val snackbarHostState = remember { SnackbarHostState() }
        val state by viewModel.uiState.collectAsState()
        LaunchedEffect(viewModel) { collectCheckPhoneEvents(viewModel, navigateToVerifyPhone, snackbarHostState, ctx) }
        // Back is routed through onCheckPhoneBack with the view model rather than calling
        // navigateToBack directly, so the model takes part in leaving the screen.
        CheckPhoneContent(
            state = state,
            onBack = { onCheckPhoneBack(viewModel, navigateToBack) },
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * Combines a code-check view model with an SMS verification view model; the SMS model goes to
     * the content, and navigation happens only from events emitted by the check-code model.
     */
    @Composable
    fun CheckCodeScreen(
        model: CheckCodeViewModel = koinViewModel(),
        smsModel: SmsVerificationCodeViewModel = koinViewModel(),
        navigateBack: () -> Unit,
        navigateNext: (CharSequence) -> Unit,
        navigateCodeRequestLimitReached: () -> Unit
    ) {
        val state by model.uiState.collectAsState()
        val scaffoldState = rememberScaffoldState()
        val ctx = LocalContext.current
        // The system back press is sent to the model instead of navigating; navigateBack is only
        // called when the event collector receives the matching event.
        BackHandler { model.onBack() }
        CheckCodeContent(
            state = state,
            scaffoldState = scaffoldState,
            onCodeChange = model::onCodeChange,
            onCodeAutoFilled = model::onCodeAutoFilled,
            onResendCode = model::onResendCode,
            onContinue = model::onContinue,
            smsViewModel = smsModel
        )
        // The scaffold state and context are passed in so the collector can show messages in this
        // screen's scaffold; the effect restarts only when the model instance changes.
        LaunchedEffect(model) {
            collectCheckCodeEvents(model, scaffoldState, ctx, navigateNext, navigateCodeRequestLimitReached, navigateBack)
        }
        // A separate effect, so building the signup data runs in its own coroutine beside the
        // event collector and runs again only for a new model instance.
        LaunchedEffect(model) { model.buildSignupData() }
    }

    /**
     * Reads the collection straight from the model once per composition; it is not observed as a
     * flow, so later changes to it are picked up only when this screen recomposes for another
     * reason.
     */
    @Composable
    fun NotPickupCollectionScreen(
        model: NotPickupCollectionViewModel = koinViewModel(),
        onBack: () -> Unit,
        onEmptyBox: () -> Unit,
        openWithKeyPad: () -> Unit
    ) {
        val ops = model.collection
        // A collection with no carrier or no tracking id is shown with an empty string instead of
        // null.
        val carrierName = ops.carrier?.name ?: ""
        val tracking = ops.trackingId ?: ""
        NotPickupCollectionContent(
            carrierName = carrierName,
            trackingId = tracking,
            onBack = onBack,
            onEmptyBox = onEmptyBox,
            onOpenWithKeypad = { openWithKeypad(model, openWithKeyPad) }
        )
    }

    /**
     * Notifications settings screen that re-reads the permission status whenever the screen
     * resumes, so a change made in system settings opened through openNotificationsSettings shows
     * on return.
     */
    @Composable
    fun NotificationsScreen(model: NotificationsViewModel = koinViewModel(), openNotificationsSettings: () -> Unit, navigationBack: () -> Unit) {
        val s by model.uiState.collectAsState()
        val lifecycleOwner = LocalLifecycleOwner.current
        val snackbarHostState = remember { SnackbarHostState() }
        // The observer is added when the effect starts and removed on dispose; keying on the
        // lifecycle owner moves the observer to a new owner if it changes, so no observer outlives
        // the screen.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) model.refreshPermissionStatus()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        // The title is resolved here because stringResource can only be called in composition, not
        // inside the collector coroutine.
        val title = stringResource(R.string.notification_settings)
        LaunchedEffect(model) { collectNotificationsEvents(model, snackbarHostState, title) }
        NotificationsContent(
            state = s,
            onAction = { action -> handleNotificationsAction(action, model, navigationBack, openNotificationsSettings) },
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * Offline screen that keeps the user on it until the view model reports success through an
     * event, which calls onSuccess.
     */
    @Composable
    fun OfflineScreen(onSuccess: () -> Unit, viewModel: OfflineViewModel) {
        val s by viewModel.uiState.collectAsState()
        // Back presses are swallowed while this screen is shown, so leaving it depends on the
        // event collector.
        BlockBackNavigation()
        OfflineContent(state = s, onRetry = viewModel::retry)
        LaunchedEffect(viewModel) { collectOfflineEvents(viewModel, onSuccess) }
    }

    /**
     * Calls the view model's onResume on each resume of the lifecycle owner and collects its
     * events for navigation and snackbars.
     */
    @Composable
    fun OnboardingOpenLockScreen(viewModel: OnboardingOpenLockViewModel, navigateBack: () -> Unit) {
        val ctx = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val snackbarHostState = remember { SnackbarHostState() }
        val state by viewModel.uiState.collectAsState()
        ObserveLifecycleEvents(lifecycleOwner, onResume = viewModel::onResume)
        LaunchedEffect(viewModel) { collectOnboardingOpenLockEvents(viewModel, navigateBack, snackbarHostState, ctx) }
        OnboardingOpenLockContent(
            state = state,
            onAction = { action -> handleOnboardingOpenLockAction(action, viewModel, navigateBack) },
            snackbarHostState = snackbarHostState
        )
    }

    /**
     * Shows the dialog whenever this function is composed; the visible flag does not hide it, it
     * only picks which of two drawable resources is used as the icon.
     */
    @Composable
    fun ConfirmationDialog(visible: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        AppAlertDialog(
            onDismiss = onDismiss,
            onConfirm = onConfirm,
            icon = painterResource(if (visible) 2131232579 else 2131232578),
            title = stringResource(2132017838),
            message = stringResource(2132017547),
            confirmText = stringResource(2132018097)
        )
    }

    /**
     * Wraps the item in LegacyAppTheme so that everything inside reads the legacy theme's values
     * instead of the caller's theme.
     */
    @Composable
    fun CollectionMethodItem(modifier: Modifier = Modifier, collectionMethod: CollectionMethod, onClick: () -> Unit, onMethodSelected: (CollectionMethod) -> Unit) {
        LegacyAppTheme {
            CollectionMethodItemContent(modifier, onClick, collectionMethod, onMethodSelected)
        }
    }

    /**
     * Vertical block of carrier details: a section title, an explanation, a label with the carrier
     * name, then the RMA code between two dividers. The same medium spacing is used between every
     * pair of elements.
     */
    @Composable
    fun ReturnCarrierInfo(carrierName: String, rma: String, onCopyToClipboard: (CharSequence) -> Unit, modifier: Modifier = Modifier) {
        val spacing = AppTheme.dimens.paddingMedium
        Column(
            modifier = modifier
                .background(AppTheme.colors.background.primary, RectangleShape)
                .padding(spacing)
        ) {
            SectionTitle(text = stringResource(2132017844))
            Text(
                text = stringResource(2132017468),
                modifier = Modifier.padding(top = AppTheme.dimens.paddingLarge),
                color = AppTheme.colors.text.primary,
                style = AppTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(spacing))
            Text(
                text = stringResource(2132017664),
                color = AppTheme.colors.text.secondary,
                style = AppTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.paddingSmall))
            Text(text = carrierName, color = AppTheme.colors.text.primary, style = AppTheme.typography.bodyLarge)
            Spacer(modifier = Modifier.height(spacing))
            HorizontalDivider(color = AppTheme.colors.border.primary)
            Spacer(modifier = Modifier.height(spacing))
            // The RMA is shown through CopyableCode, which receives onCopyToClipboard to copy the
            // code.
            CopyableCode(rma, onCopyToClipboard)
            Spacer(modifier = Modifier.height(spacing))
            HorizontalDivider(color = AppTheme.colors.border.primary)
        }
    }

    /**
     * A full-width row that acts as a checkable list item; the whole row is the click target, not
     * just the icon.
     */
    @Composable
    fun PerimeterItem(text: String, checked: Boolean, onSelected: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth().clickable { onSelected() }) {
            // The icon box keeps its fixed size even when unchecked, so the text of checked and
            // unchecked rows lines up at the same start position.
            Box(
                modifier = Modifier
                    .size(LegacyTheme.spacing.iconContainerSize)
                    .padding(LegacyTheme.spacing.spacingMedium)
                    .align(Alignment.CenterVertically)
            ) {
                // The check icon and its test tag exist only when checked, so a UI test can tell
                // checked rows by the tag's presence.
                if (checked) {
                    M2Icon(
                        painter = painterResource(2131232483),
                        contentDescription = null,
                        modifier = Modifier.size(LegacyTheme.spacing.iconSize).testTag("PerimeterItemChecked")
                    )
                }
            }
            M2Text(
                text = text,
                modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)
                    .padding(vertical = LegacyTheme.spacing.spacingMedium)
                    .padding(end = LegacyTheme.spacing.spacingLarge),
                color = LegacyColors.textPrimary,
                style = MaterialTheme.typography.body1
            )
        }
    }

    /**
     * Personal information form in a Material 2 scaffold; the top bar may show an optional
     * progress value, and the body receives the scaffold padding so fields are not drawn under the
     * bar.
     */
    @Composable
    fun PersonalInformationContent(
        state: PersonalInformationState,
        onNameChange: (CharSequence) -> Unit,
        onSurNameChange: (CharSequence) -> Unit,
        onEmailChange: (CharSequence) -> Unit,
        onOpenLink: (CharSequence) -> Unit,
        onContinue: () -> Unit,
        onBack: () -> Unit,
        progress: Float? = null
    ) {
        M2Scaffold(
            modifier = Modifier.fillMaxSize().testTag("PersonalInformationTestTag"),
            scaffoldState = rememberScaffoldState(),
            topBar = { PersonalInformationTopBar(state, onBack, progress) }
        ) { padding ->
            PersonalInformationBody(state, onNameChange, onSurNameChange, onEmailChange, onContinue, onOpenLink, padding)
        }
        // Emitted after the scaffold, so in a stacking parent the overlay is drawn above the form
        // while state.loading is true, with the 0.8 value passed as its first argument.
        if (state.loading) {
            LoadingOverlay(0.8f, LegacyColors.textPrimary, Color.White)
        }
    }

    /**
     * Name, surname and email inputs, each bound to its state value and error; the email section
     * also gets onContinue through PersonalInformationEmailContent.
     */
    @Composable
    fun PersonalInformationFields(
        state: PersonalInformationState,
        onNameChange: (CharSequence) -> Unit,
        onSurNameChange: (CharSequence) -> Unit,
        onEmailChange: (CharSequence) -> Unit,
        onContinue: () -> Unit
    ) {
        // Words capitalization starts each word with a capital letter, and the Next IME action
        // moves focus on to the following field instead of submitting.
        AppTextField(
            value = state.name,
            onValueChange = onNameChange,
            modifier = Modifier
                .testTag("PersonalInformationNameTestTag")
                .padding(top = LegacyTheme.spacing.spacingMedium),
            labelRes = 2132017759,
            error = state.nameError,
            supportingTextRes = 2132017762,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next)
        )
        AppTextField(
            value = state.surname,
            onValueChange = onSurNameChange,
            modifier = Modifier.testTag("PersonalInformationSurnameTestTag"),
            labelRes = 2132017551,
            error = state.surnameError,
            supportingTextRes = 2132018039,
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next)
        )
        // The email value and change callback go to EmailSection, and the trailing lambda supplies
        // its content.
        EmailSection(state.email, onEmailChange) {
            PersonalInformationEmailContent(state, onContinue, onEmailChange)
        }
    }

    /**
     * Formats as month and day, each padded to two digits and separated by a slash; for example, 5
     * March becomes "03/05".
     */
    fun LocalDateTime.formatMonthDay(): String {
        // A new formatter is built on every call; appendValue with width 2 gives a fixed width of
        // exactly two digits, zero-padded.
        val fmt = DateTimeFormatterBuilder().appendValue(ChronoField.MONTH_OF_YEAR, 2).appendLiteral('/').appendValue(ChronoField.DAY_OF_MONTH, 2).toFormatter()
        return format(fmt)
    }

    /**
     * Formats the time as 24-hour hours and minutes, both zero-padded to two digits; for example,
     * 9:07 in the evening becomes "21:07".
     */
    fun LocalDateTime.formatHourMinute(): String {
        val fmt = DateTimeFormatterBuilder().appendValue(ChronoField.HOUR_OF_DAY, 2).appendLiteral(':').appendValue(ChronoField.MINUTE_OF_HOUR, 2).toFormatter()
        return format(fmt)
    }

    /**
     * Runs a permission request when requestState.requestPending is set: if every permission is
     * already granted it calls granted, otherwise it launches the system request and sorts the
     * results in onPermissionsResult.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun PermissionRequestHandler(context: Context, requestState: PermissionState, granted: () -> Unit, showRational: () -> Unit, permanentlyDenied: () -> Unit) {
        // The result callback goes to onPermissionsResult, which chooses between granted,
        // showRational and permanentlyDenied using the results map and the context.
        val permissionsState = rememberMultiplePermissionsState(requestState.permissions) { results ->
            onPermissionsResult(results, granted, permanentlyDenied, showRational, context)
        }
        // A pending request is consumed once per trigger
        if (requestState.requestPending.value) {
            // The pending flag is cleared as soon as it is seen, so the same trigger does not
            // start a second request on a later recomposition; a caller sets it to true again to
            // ask once more.
            requestState.requestPending.value = false
            // If every permission is already granted, granted is called from an effect instead of
            // showing a system dialog that would have nothing to ask.
            if (permissionsState.allPermissionsGranted) {
                LaunchedEffect(Unit) { granted() }
            } else {
                LaunchedEffect(Unit) { permissionsState.launchMultiplePermissionRequest() }
            }
        }
    }

    /**
     * Clickable Material 3 card with a primary background and border; the title and subtitle
     * layout is left to SimpleItemContent.
     */
    @Composable
    fun SimpleItem(modifier: Modifier = Modifier, title: String, subtitle: String, onClick: () -> Unit) {
        Card(
            onClick = onClick,
            modifier = modifier.testTag("SimpleItemTestTag"),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.background.primary),
            border = BorderStroke(AppTheme.dimens.borderWidth, AppTheme.colors.border.primary)
        ) {
            SimpleItemContent(title, subtitle)
        }
    }

    /**
     * SMS code field backed by its own verification view model, which holds the code, countdown
     * and retry availability; code changes reach the caller through events, not directly from the
     * field.
     */
    @Composable
    fun SmsCodeInput(
        onCodeChanged: (CharSequence) -> Unit,
        onCodeChangedAutoFilled: (CharSequence) -> Unit,
        onNewCodeRequested: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        model: SmsVerificationCodeViewModel = koinViewModel()
    ) {
        val s by model.uiState.collectAsState()
        // The collector turns model events into onNewCodeRequested, onCodeChanged or
        // onCodeChangedAutoFilled calls, so the caller can tell typed codes from auto-filled ones.
        LaunchedEffect(model) { collectSmsCodeEvents(model, onNewCodeRequested, onCodeChanged, onCodeChangedAutoFilled) }
        // Codes received by SMS are given to the model, which then emits them as auto-filled codes
        // through the collector.
        SmsCodeReceiver(2132018025, onCodeReceived = model::onSmsCodeReceived)
        // The field gets enabled, the current code, the countdown and canRetry from state; typing
        // and resend clicks go to the model, not to the caller's lambdas.
        VerificationCodeField(enabled, s.code, s.countDown, s.canRetry, model::onCodeChange, model::onResendClick, modifier)
    }

    /**
     * Splash screen whose events can report an Int status through onUpdateStatus and show messages
     * in its scaffold; when the splash content finishes after 1000 ms, onSplashFinished is called
     * with the model.
     */
    @Composable
    fun SplashScreen(viewModel: SplashViewModel, onUpdateStatus: (Int) -> Unit) {
        val scaffoldState = rememberScaffoldState()
        val ctx = LocalContext.current
        LaunchedEffect(viewModel) { collectSplashEvents(viewModel, scaffoldState, ctx, onUpdateStatus) }
        SplashContent(
            onFinished = { onSplashFinished(viewModel, ctx) },
            durationMillis = 1000,
            scaffoldState = scaffoldState
        )
    }

    /**
     * Registers a back handler that does nothing, so back presses are consumed instead of reaching
     * the previous screen while this is composed.
     */
    @Composable
    fun BlockBackNavigation() {
        BackHandler {}
    }

    /**
     * Card with elevation set from the large padding dimension, which wraps the placeholder
     * content.
     */
    @Composable
    fun LoadingPlaceholder() {
        Card(
            modifier = Modifier,
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.background.primary),
            elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.dimens.paddingLarge)
        ) {
            LoadingPlaceholderContent()
        }
    }

    /**
     * One step of a vertical timeline: an icon with line segments above and below it, and a title
     * and description beside it.
     */
    @Composable
    fun InfoRow(
        iconRes: Int,
        title: String,
        description: String,
        modifier: Modifier = Modifier,
        isFirst: Boolean = true,
        isLast: Boolean = true,
        lineColor: Color = LocalAppColors.current.border.primary
    ) {
        // The small padding dimension is used both as the line thickness and as the gap around the
        // icon and between the texts.
        val lineWidth = AppTheme.dimens.paddingSmall
        // IntrinsicSize.Min makes the row exactly as tall as its tallest child, so the
        // fillMaxHeight icon column stretches to the text column's height.
        Row(
            modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both spacers have weight 1, so any height left over after the icon is split evenly
            // above and below it, keeping the icon centred on the line.
            Column(modifier = Modifier.fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Timeline segments: hidden above the first item and below the last one
                Spacer(
                    modifier = Modifier
                        .width(lineWidth)
                        .alpha(if (isFirst) 0f else 1f)
                        .background(lineColor, RectangleShape)
                        .weight(1f)
                )
                // The title is also used as the icon's content description.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = title,
                    modifier = Modifier.padding(vertical = lineWidth)
                )
                // Alpha 0 hides the segment but keeps its space; for example, the first item of a
                // list has isFirst true and isLast false, so only its lower line is visible and
                // the icon stays centred.
                Spacer(
                    modifier = Modifier
                        .width(lineWidth)
                        .alpha(if (isLast) 0f else 1f)
                        .background(lineColor, RectangleShape)
                        .weight(1f)
                )
            }
            // Title and description are stacked with the line thickness as the gap between them.
            Column(
                modifier = Modifier.padding(vertical = AppTheme.dimens.paddingMedium),
                verticalArrangement = Arrangement.spacedBy(lineWidth)
            ) {
                Text(text = title, color = AppTheme.colors.text.secondary, style = AppTheme.typography.bodyMedium)
                Text(text = description, color = AppTheme.colors.text.primary, style = AppTheme.typography.bodyLarge)
            }
        }
    }

    /**
     * Returns this string with the first match of substring in bold.
     */
    fun String.annotateSubstring(substring: String): AnnotatedString =
        annotateSubstringWithStyle(substring, SpanStyle(fontWeight = FontWeight.Bold))

    /**
     * Applies style to the first match of substring and returns plain unstyled text when there is
     * no match. The substring is compiled as a regular expression, so characters with regex
     * meaning are read as pattern syntax.
     */
    fun String.annotateSubstringWithStyle(substring: String, style: SpanStyle): AnnotatedString {
        val range = Regex(substring).find(this)?.range
        return if (range != null) {
            // IntRange is inclusive but AnnotatedString ranges end exclusively, hence the + 1; for
            // example, "Pay 10 now" with "10" matches 4..5 and gives a span from 4 to 6.
            AnnotatedString(this, listOf(AnnotatedString.Range(style, range.first, range.last + 1)))
        } else {
            AnnotatedString(this)
        }
    }

    /**
     * Pickup summary: an icon beside a bold heading and a line whose format resource receives the
     * pickup date as month/day and hour:minute.
     */
    @Composable
    fun PickupDateSummary(state: ReturnPickupInfo, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.padding(vertical = AppTheme.dimens.paddingMedium),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.paddingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(2131232583),
                contentDescription = null,
                tint = AppTheme.colors.icon.tertiary
            )
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.paddingSmall)) {
                Text(
                    text = stringResource(2132018169),
                    color = AppTheme.colors.text.primary,
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.titleMedium
                )
                // Both format arguments come from the same pickupDate, using the zero-padded
                // helpers defined above.
                val date = state.pickupDate
                Text(
                    text = stringResource(2132018171, date.formatMonthDay(), date.formatHourMinute()),
                    color = AppTheme.colors.text.primary,
                    style = AppTheme.typography.bodyLarge
                )
            }
        }
    }

    /**
     * Incidents screen in a Material 3 scaffold; back presses and top bar actions are both sent to
     * onAction so the caller decides what happens.
     */
    @Composable
    fun IncidentsScreen(state: IncidentsState, onAction: (IncidentsAction) -> Unit, snackbarHostState: SnackbarHostState = SnackbarHostState()) {
        // The system back press becomes IncidentsAction.Back instead of popping directly.
        BackHandler { onAction(IncidentsAction.Back) }
        Scaffold(
            modifier = Modifier.testTag("TestTagIncidents"),
            topBar = { IncidentsTopBar(onAction) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = LocalAppColors.current.background.primary
        ) { padding ->
            IncidentsContent(state, onAction, padding)
        }
    }

    /**
     * Chooses the identification content from state.method: control letter and QR code have their
     * own content, and any other method renders nothing.
     */
    @Composable
    fun ControlTypeContent(
        state: LockIdentificationUiState,
        barcodeConfig: BarcodeConfig,
        onAction: (LockIdentificationAction) -> Unit,
        snackbarHostState: SnackbarHostState = SnackbarHostState()
    ) {
        when (state.method) {
            LockControlMethod.CONTROL_LETTER -> ControlLetterContent(state, onAction, snackbarHostState)
            LockControlMethod.QR_CODE -> QrCodeContent(state, barcodeConfig, onAction, snackbarHostState)
            // UNKNOWN and any remaining values emit nothing, so the screen stays empty until a
            // known method is set.
            LockControlMethod.UNKNOWN -> {}
            else -> {}
        }
    }

    /**
     * Bordered, rounded empty-state card with centred texts and a transparent text button that
     * calls onKnowMore.
     */
    @Composable
    fun HomeEmptyState(onKnowMore: () -> Unit) {
        val padding = AppTheme.dimens.paddingMedium
        val cornerRadius = AppTheme.dimens.paddingLarge
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(AppTheme.dimens.borderWidth, AppTheme.colors.border.primary, RoundedCornerShape(cornerRadius))
                .padding(horizontal = padding)
                .padding(top = padding)
                .testTag("HomeEmptyItem"),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2132017792),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.secondary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.titleLarge
            )
            // The large padding dimension is used both as the corner radius and as the gap between
            // the two texts.
            Spacer(modifier = Modifier.height(cornerRadius))
            Text(
                text = stringResource(2132017522),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.text.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyMedium
            )
            // Disabled colors match enabled ones, so the button looks the same whether or not it
            // is enabled.
            AppTextButton(
                onClick = onKnowMore,
                modifier = Modifier.testTag("HomeEmptyKnowMoreTestTag"),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = AppTheme.colors.brand.secondary,
                    disabledContainerColor = Color.Transparent,
                    disabledContentColor = AppTheme.colors.brand.secondary
                ),
                text = stringResource(2132017549)
            )
        }
    }

    /**
     * Shows the sheet for the given type in a dialog; dismissing it from outside or with back
     * calls onDismiss, and the content gets both callbacks.
     */
    @Composable
    fun SheetForType(type: SheetType, onAction: () -> Unit = {}, onDismiss: () -> Unit = {}) {
        Dialog(onDismissRequest = onDismiss) {
            SheetTypeContent(onDismiss, type, onAction)
        }
    }

    /**
     * Full-screen Material 2 scaffold whose top bar closes through onClose and whose body calls
     * onInviteClick.
     */
    @Composable
    fun InviteDialog(onInviteClick: () -> Unit, onClose: () -> Unit) {
        M2Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = rememberScaffoldState(),
            topBar = { InviteTopBar(onClose) }
        ) { padding ->
            InviteContent(onInviteClick, padding)
        }
    }

    /**
     * Bottom sheet for result actions, shown or hidden by state.visible; dismissing it is reported
     * as ResultAction.Dismiss instead of closing itself.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ResultActions(modifier: Modifier = Modifier, state: ResultActionsState, onAction: (ResultAction) -> Unit) {
        // The sheet state is remembered here, so its position survives recompositions of this
        // composable.
        val sheetState = rememberModalBottomSheetState()
        AppModalBottomSheet(
            visible = state.visible,
            onDismiss = { onAction(ResultAction.Dismiss) },
            modifier = modifier,
            sheetState = sheetState
        ) {
            ResultActionsContent(state, onAction)
        }
    }

    /**
     * Displays a string resource with clickable links: web URLs and email addresses found by
     * Linkify plus the caller's hyperLinks map of visible text to target, with each click on a
     * link passed to openUri.
     */
    @Composable
    fun LinkifiedText(
        modifier: Modifier = Modifier,
        textRes: Int,
        hyperLinks: Map<String, String>,
        style: TextStyle = TextStyle.Default,
        color: Color = LegacyColors.textPrimary,
        linkColor: Color = LegacyColors.textPrimary,
        linkFontWeight: FontWeight = FontWeight.Normal,
        linkDecoration: TextDecoration = TextDecoration.Underline,
        fontSize: TextUnit = TextUnit.Unspecified,
        openUri: (String) -> Unit
    ) {
        // The raw text is read from the context on each composition so it can be used for both
        // span detection and display.
        val raw = LocalContext.current.getString(textRes)
        // Detected links are cached per text resource, so Linkify runs again only when textRes
        // changes.
        val links = remember(textRes) {
            val spannable = SpannableString(raw)
            Linkify.addLinks(spannable, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
            // Each detected span maps its visible text to its URL; for emails the "mailto:" prefix
            // is taken off the key, because the visible text does not contain it, while the value
            // keeps it.
            val computed = spannable.getSpans(0, spannable.length, URLSpan::class.java)
                .associate { span -> span.url.removePrefix("mailto:") to span.url }
            // When a key appears in both maps, the entry from hyperLinks wins, since the
            // right-hand map overrides on key clashes.
            computed + hyperLinks
        }
        // The whole text is appended once in the base style, then link styles and annotations are
        // laid over the ranges where each key is found.
        val annotated = buildAnnotatedString {
            withStyle(SpanStyle(color = color, fontSize = fontSize)) { append(raw) }
            for ((key, value) in links) {
                // indexOf finds only the first occurrence, so a key that appears several times is
                // linked only at its first position.
                val start = raw.indexOf(key)
                val end = key.length + start
                // A key missing from the text is skipped; end is computed before this check but
                // only used when start is valid.
                if (start != -1) {
                    addStyle(
                        SpanStyle(color = linkColor, fontSize = fontSize, fontWeight = linkFontWeight, textDecoration = linkDecoration),
                        start,
                        end
                    )
                    // The URL is stored as a "URL" annotation on the same range, which the click
                    // handler reads back.
                    addStringAnnotation(tag = "URL", annotation = value, start = start, end = end)
                }
            }
        }
        // On a tap, the first "URL" annotation covering the tapped character offset is opened;
        // taps outside any link do nothing.
        ClickableText(
            text = annotated,
            modifier = modifier,
            style = style,
            onClick = { offset ->
                annotated.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { openUri(it.item) }
            }
        )
    }

    /**
     * Full-screen prompt with an image, a centred title and body, and a full-width button that
     * calls navigateToKeypad.
     */
    @Composable
    fun OpenWithKeypadButton(navigateToKeypad: () -> Unit) {
        Column(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(2131232531),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = LegacyTheme.spacing.spacingLarge)
                    .align(Alignment.CenterHorizontally)
            )
            Column(modifier = Modifier.fillMaxWidth().padding(LegacyTheme.spacing.spacingLarge)) {
                // This column takes weight 1, filling the space left by the button, so the button
                // sits at the bottom of the content area.
                Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    M2Text(
                        text = stringResource(2132017885),
                        modifier = Modifier.fillMaxWidth(),
                        color = LegacyColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h5
                    )
                    M2Text(
                        text = stringResource(2132017886),
                        modifier = Modifier.fillMaxWidth().padding(top = LegacyTheme.spacing.spacingMedium),
                        color = LegacyColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1
                    )
                }
                AppButton(
                    onClick = navigateToKeypad,
                    modifier = Modifier.fillMaxWidth().testTag("TestTagOpenWithKeypadBleButton")
                ) {
                    OpenWithKeypadButtonLabel()
                }
            }
        }
    }

    /**
     * Action area for a collection status; the caller's flags choose which parts
     * CollectionStatusActionsContent shows.
     */
    @Composable
    fun CollectionStatusActions(
        model: CollectionStatusUiModel,
        showPrimary: Boolean,
        showSecondary: Boolean,
        showFooter: Boolean,
        collectionMethod: CollectionMethod,
        onAction: (CollectionStatusUiModel) -> Unit
    ) {
        // Nothing is emitted unless a primary or secondary action is shown; showFooter alone does
        // not make the area appear.
        if (showPrimary || showSecondary) {
            Surface(
                modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape),
                elevation = LegacyTheme.spacing.spacingSmall
            ) {
                CollectionStatusActionsContent(model, onAction, showSecondary, showPrimary, showFooter, collectionMethod)
            }
        }
    }

    /**
     * Bottom sheet menu whose visibility comes from state.visible; dismissal is reported as
     * ActionMenuAction.Dismiss.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ActionMenu(state: ActionMenuState, onAction: (ActionMenuAction) -> Unit) {
        val sheetState = rememberModalBottomSheetState()
        AppModalBottomSheet(
            visible = state.visible,
            onDismiss = { onAction(ActionMenuAction.Dismiss) },
            sheetState = sheetState
        ) {
            ActionMenuContent(state, onAction)
        }
    }

    /**
     * Emits no UI; it checks the permission state with the checker from the composition local and
     * calls onPermissionsDenied as checkPermissions decides.
     */
    @Composable
    fun PermissionsDeniedHandler(state: PermissionsUiState, onPermissionsDenied: () -> Unit) {
        val permissionChecker = LocalPermissionChecker.current
        // Keyed on state, so the check runs again each time a state that is not equal to the last
        // one arrives.
        LaunchedEffect(state) { checkPermissions(state, permissionChecker, onPermissionsDenied) }
    }

    /**
     * Rounded, bordered banner card; the text and expand behaviour are left to
     * ExpandableBannerContent.
     */
    @Composable
    fun ExpandableBanner(bannerText: String, onExpand: () -> Unit) {
        M2Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LegacyTheme.spacing.spacingSmall, bottom = LegacyTheme.spacing.spacingLarge),
            shape = RoundedCornerShape(LegacyTheme.spacing.spacingMedium),
            backgroundColor = BrandColors.bannerBackground,
            border = BorderStroke(LegacyTheme.spacing.borderWidth, BrandColors.bannerBorder)
        ) {
            ExpandableBannerContent(bannerText, onExpand)
        }
    }

    /**
     * Builds an analytics bundle of the collection's identifiers under fixed keys; id is stored as
     * text and a null boxId becomes an empty string, so those two keys always hold strings.
     */
    fun CollectionUiModel.toAnalyticsBundle(): Bundle {
        return bundleOf(
            "delivery_id" to deliveryId,
            "transaction_id" to id.toString(),
            "box_id" to (boxId?.toString() ?: ""),
            "box_code" to openCode,
            "lock_id" to lockId,
            "ble_ssid" to bleSsid,
            "ble_mac" to bleMac
        )
    }

    /**
     * Dialog that calls onDismiss both on outside dismissal and from its content.
     */
    @Composable
    fun DismissibleSheet(onDismiss: () -> Unit) {
        Dialog(onDismissRequest = onDismiss) {
            DismissibleSheetContent(onDismiss)
        }
    }

    /**
     * Radio row where both the row and the radio button call onSelected, so tapping the label or
     * the button selects the same item.
     */
    @Composable
    fun SelectableTextItem(text: String, selected: Boolean, onSelected: () -> Unit, modifier: Modifier = Modifier) {
        // selectable gives the whole row the selected state and click action, so it acts as one
        // selectable item.
        Row(
            modifier = modifier.selectable(selected = selected, onClick = onSelected),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = selected,
                onClick = onSelected,
                colors = RadioButtonDefaults.colors(selectedColor = BrandColors.primary)
            )
            M2Text(text = text, color = LegacyColors.textPrimary, style = MaterialTheme.typography.body1)
        }
    }

    /**
     * Centred white rounded panel with a title, a message and a full-width button that calls
     * onConfirm.
     */
    @Composable
    fun ConsumedTransferDialog(modifier: Modifier = Modifier, onConfirm: () -> Unit = {}) {
        // The outer padding keeps the panel away from the edges of the space it is placed in.
        Box(modifier = modifier.padding(LegacyTheme.spacing.spacingLarge)) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .background(Color.White, RoundedCornerShape(LegacyTheme.spacing.spacingMedium))
                    .padding(
                        start = LegacyTheme.spacing.spacingSmall,
                        top = LegacyTheme.spacing.spacingXSmall,
                        end = LegacyTheme.spacing.spacingSmall
                    )
                    .fillMaxWidth()
            ) {
                M2Text(
                    text = stringResource(2132017440),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )
                Spacer(modifier = Modifier.height(LegacyTheme.spacing.spacingSmall))
                M2Text(
                    text = stringResource(2132017441),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
                Spacer(modifier = Modifier.height(LegacyTheme.spacing.spacingXSmall))
                AppButton(
                    onClick = onConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = LegacyTheme.spacing.spacingSmall)
                        .testTag("ConsumedTransferDialogOkButton")
                ) {
                    ConsumedTransferDialogButtonLabel()
                }
            }
        }
    }

    /**
     * Optional secondary text, a fixed heading, then an optional hint; the first text is shown
     * only when it is not empty, and the hint only when showHint is true.
     */
    @Composable
    fun TextWithOptionalHint(text: String, showHint: Boolean) {
        // An empty string adds nothing, so there is no leftover top padding above the heading.
        if (text.length > 0) {
            Text(
                text = text,
                modifier = Modifier.padding(top = LegacyTheme.spacing.spacingSmall),
                color = LegacyColors.textSecondary,
                style = MaterialTheme.typography.body2
            )
        }
        Text(
            text = stringResource(2132017534),
            modifier = Modifier.padding(top = LegacyTheme.spacing.spacingSmall),
            color = LegacyColors.textPrimary,
            style = MaterialTheme.typography.h6
        )
        if (showHint) {
            Text(
                text = stringResource(2132018142),
                modifier = Modifier.padding(top = LegacyTheme.spacing.spacingMedium),
                color = LegacyColors.textPrimary,
                style = MaterialTheme.typography.body1
            )
        }
    }

    /**
     * Chooses collection flow content by state type; the error state's retry and link callbacks
     * become CollectionFlowAction values sent to onAction.
     */
    @Composable
    fun ScaffoldContent(state: CollectionFlowState, onAction: (CollectionFlowAction) -> Unit, scaffoldState: ScaffoldState = rememberScaffoldState()) {
        // Any state not listed here renders nothing.
        when (state) {
            is CollectionFlowState.Details -> CollectionDetailsContent(state, onAction, scaffoldState)
            is CollectionFlowState.Actions -> CollectionActionsContent(state, onAction, scaffoldState)
            is CollectionFlowState.Error -> ErrorScreen(
                messageRes = state.messageRes,
                message = state.message,
                onRetry = { onAction(CollectionFlowAction.Retry) },
                onLinkClick = { link: String -> onAction(CollectionFlowAction.OpenLink(link)) },
                scaffoldState = scaffoldState
            )
            is CollectionFlowState.Loading -> LoadingOverlay()
            else -> {}
        }
    }

    /**
     * Icon spinning at a constant speed: rotation goes from 0 to 360 degrees over 2000 ms with
     * linear easing and restarts, so it makes one turn every two seconds.
     */
    @Composable
    fun LoadingSpinner(modifier: Modifier, color: Color) {
        // The infinite transition is remembered by Compose, so the rotation carries on across
        // recompositions instead of starting over.
        val rotation by rememberInfiniteTransition().animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 2000, easing = LinearEasing))
        )
        Icon(
            painter = painterResource(2131232523),
            contentDescription = null,
            modifier = modifier.rotate(rotation),
            tint = color
        )
    }

    /**
     * Material 2 top app bar with defaults for every parameter; the navigation icon, its
     * visibility and its click go to AppBarNavigationIcon.
     */
    @Composable
    fun AppBar(
        title: String = "",
        navigationIconRes: Int = 0,
        backgroundColor: Color = MaterialTheme.colors.primarySurface,
        contentColor: Color = LegacyColors.textPrimary,
        showNavigationIcon: Boolean = true,
        onNavigationClick: () -> Unit = {},
        actions: @Composable RowScope.() -> Unit = {}
    ) {
        TopAppBar(
            title = { AppBarTitle(title) },
            navigationIcon = { AppBarNavigationIcon(showNavigationIcon, onNavigationClick, navigationIconRes, contentColor) },
            actions = actions,
            backgroundColor = backgroundColor,
            elevation = LegacyTheme.spacing.appBarElevation
        )
    }

    /**
     * Delivery screen in a Material 2 scaffold; back presses become DeliveryScreenAction.Back.
     */
    @Composable
    fun DispatchStateContent(state: DeliveryScreenState, onAction: (DeliveryScreenAction) -> Unit, scaffoldState: ScaffoldState = rememberScaffoldState()) {
        // The scroll state is remembered here and handed down, so the scroll position survives
        // recompositions of the body.
        val scrollState = rememberScrollState()
        BackHandler { onAction(DeliveryScreenAction.Back) }
        M2Scaffold(
            modifier = Modifier.fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = { DeliveryTopBar(onAction) }
        ) {
            DeliveryScreenBody(state, scrollState, onAction)
        }
    }

    /**
     * Shows return detail content by state; Active and Finished are matched by type, Error and
     * Loading by equality with the single instance.
     */
    @Composable
    fun StateSwitcher(state: ReturnDetailState, onAction: (ReturnDetailAction) -> Unit, modifier: Modifier = Modifier) {
        when {
            state is ReturnDetailState.Active -> ActiveReturnContent(state, onAction, modifier)
            state is ReturnDetailState.Finished -> FinishedReturnContent(state, onAction, modifier)
            // The retry button sends ReturnDetailAction.Retry; the error content gets no other
            // callbacks.
            state == ReturnDetailState.Error -> ReturnErrorContent(onRetry = { onAction(ReturnDetailAction.Retry) })
            state == ReturnDetailState.Loading -> LoadingOverlay(0.8f, Color.White, BrandColors.primary)
            else -> {}
        }
    }

    /**
     * Open-box screen content: a loading overlay while loading, details for a labelled action, and
     * nothing for other states.
     */
    @Composable
    fun OpenBoxContent(
        state: ReturnScreenState,
        scaffoldState: ScaffoldState,
        onConfirmOpenBox: () -> Unit,
        onSomethingHappened: () -> Unit,
        onTryAgain: () -> Unit,
        onBack: () -> Unit
    ) {
        // Registered before the state is checked, so back calls onBack in every state, even while
        // loading.
        BackHandler(onBack = onBack)
        when (state) {
            is Loading -> LoadingOverlay()
            is LabeledAction -> OpenBoxDetails(state, scaffoldState, onBack, onTryAgain, onSomethingHappened, onConfirmOpenBox)
            else -> {}
        }
    }

    /**
     * Scanner screen for opening a box; the top bar and the body share overlayVisible, so either
     * one can show or hide the overlay the other reacts to.
     */
    @Composable
    fun OpenBoxScreen(
        scaffoldState: ScaffoldState,
        boxNumber: String,
        barcodeConfig: BarcodeConfig,
        onOpenLock: (String) -> Unit,
        onCallSupport: () -> Unit,
        onBack: () -> Unit
    ) {
        // Reads the lifecycle from the UI platform's LocalLifecycleOwner, which is a different
        // composition local from the one imported above; the body receives this lifecycle.
        val lifecycle = androidx.compose.ui.platform.LocalLifecycleOwner.current.lifecycle
        // Remembered so the overlay flag keeps its value across recompositions and is shared by
        // reference between the top bar and the body.
        val overlayVisible = remember { mutableStateOf(false) }
        M2Scaffold(
            scaffoldState = scaffoldState,
            topBar = { OpenBoxTopBar(boxNumber, onBack, overlayVisible) }
        ) {
            OpenBoxBody(barcodeConfig, lifecycle, onOpenLock, overlayVisible, onCallSupport)
        }
    }

    /**
     * Maps the API return model to the data model using positional arguments, so their order has
     * to match the ReturnDataModel constructor.
     */
    fun ReturnApiModel.mapToReturn(): ReturnDataModel =
        ReturnDataModel(
            id, carrier.name, rma,
            when (status) {
                // Every status has a matching case, so this when expression needs no else branch.
                ReturnStatus.CREATED -> ReturnStatusModel.CREATED
                ReturnStatus.CLAIMED -> ReturnStatusModel.CLAIMED
                ReturnStatus.EXPIRED -> ReturnStatusModel.EXPIRED
                ReturnStatus.DELIVERED -> ReturnStatusModel.DELIVERED
                ReturnStatus.COLLECTED -> ReturnStatusModel.COLLECTED
            },
            createdAt, expiresAt, updatedAt,
            location.id, location.address,
            box?.let { it.toData() },
            bleAvailability?.enabled ?: false,
            ecommerce?.let { ReturnEcommerceDataModel(it.name) }
        )

    /**
     * Maps 1 to "Clip", 2 to "Ellipsis" and 3 to "Visible"; every other value, including 0 and
     * negatives, gives "Invalid".
     */
    fun overflowName(i: Int): String =
        if (intsEqual(i, 1)) "Clip" else if (intsEqual(i, 2)) "Ellipsis" else if (intsEqual(i, 3)) "Visible" else "Invalid"

    /**
     * Plain equality of two Ints.
     */
    fun intsEqual(a: Int, b: Int): Boolean = a == b
}
