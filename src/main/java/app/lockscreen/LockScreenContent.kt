/*
 * Renders the body of one of several scaffold screens: lock status, letter identification, opening
 * and returning a locker, QR scanning, SMS code check, password login and receiving a transfer.
 * One class holds six untyped slots and an integer kind. Each secondary constructor stores its
 * typed arguments into those slots in a fixed order and sets kind. invoke, called with the
 * scaffold's padding, branches on kind and casts each slot back to the type that branch expects.
 * Screen state and callbacks stay with the caller, and the composables here only read that state
 * and pass user actions back through the stored lambdas.
 */
package app.lockscreen

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.auth.code.CheckCodeButtonContent
import app.signup.CheckCodeState
import app.auth.code.VerificationCodeInput
import app.auth.login.LoginContinueButtonContent
import app.auth.login.LoginState
import app.lock.identification.LetterFieldWidth
import app.lock.identification.LetterIdentificationState
import app.lock.open.OpenLockerInfo
import app.lock.open.OpenLockerInstructions
import app.lock.open.OpenLockerState
import app.lock.open.OpenLockerStatus
import app.lock.open.OpenLockerTips
import app.lock.qr.QrScanner
import app.lock.qr.QrScannerCloseButtonContent
import app.lock.qr.qrScannerViewFactory
import app.lock.returning.ReturnFinishButtonContent
import app.lock.returning.ReturnLockerInfo
import app.lock.returning.ReturnLockerInstructions
import app.lock.returning.ReturnLockerState
import app.lock.returning.ReturnLockerTips
import app.lock.status.LockBlockedContent
import app.lock.status.LockFailedContent
import app.lock.status.LockOpenedContent
import app.lock.status.LockOpeningContent
import app.lock.status.LockState
import app.transfer.ReceiveTransferContent
import app.transfer.ReceiveTransferDialog
import app.transfer.ReceiveTransferState
import app.ui.components.ContentButton
import app.ui.components.LoadingOverlay
import app.ui.components.PasswordField
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.components.TextLinkButton
import app.ui.text.capitalizeFirst
import design.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.BrandColors
import app.ui.theme.LegacyColors
import app.ui.theme.appDimens
import app.ui.theme.spacing
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel
import androidx.compose.material.Text as MaterialText

// Scaffold content shared by several screens; `kind` selects which screen is rendered.
internal class LockScreenContent internal constructor(
    private val identificationKind: Any?,
    private val onNextClick: Any?,
    private val lessonState: Any?,
    private val imeVisible: Function<*>?,
    private val lessonData: Any?,
    private val kind: Int
) {
    /**
     * Builds kind 2 or 3, the open-locker and return-locker screens, which read the same slots:
     * scrollState goes into identificationKind, onInfoAction into onNextClick, onFinish into
     * lessonState, onProblem into imeVisible and state into lessonData. The state must be an
     * OpenLockerState when kind is 2 and a ReturnLockerState when kind is 3, because this
     * constructor takes Any? and only the cast in invoke checks it, throwing ClassCastException on
     * a mismatch. Kinds 0 and 1 have no secondary constructor here and are built through the
     * primary one.
     */
    constructor(
        scrollState: ScrollState,
        state: Any?,
        onInfoAction: () -> Unit,
        onFinish: () -> Unit,
        onProblem: () -> Unit,
        kind: Int
    ) : this(scrollState, onInfoAction, onFinish, onProblem, state, kind)

    /**
     * Builds kind 4, the QR scanner screen, storing scanner in identificationKind, onClose in
     * onNextClick, lifecycleOwner in lessonState, onCodeScanned in imeVisible and scannerView in
     * lessonData; the slot order differs from the parameter order, so both must change together.
     */
    constructor(
        scanner: QrScanner,
        lifecycleOwner: LifecycleOwner,
        onCodeScanned: (String) -> Unit,
        scannerView: MutableState<View?>,
        onClose: () -> Unit
    ) : this(scanner, onClose, lifecycleOwner, onCodeScanned, scannerView, 4)

    /**
     * Builds kind 5, the SMS code check, with state in identificationKind, onResend in
     * onNextClick, onCheck in lessonState, onCodeChange in imeVisible and viewModel in lessonData.
     */
    constructor(
        state: CheckCodeState,
        onCodeChange: (String, Boolean) -> Unit,
        onResend: () -> Unit,
        onCheck: () -> Unit,
        viewModel: SmsVerificationCodeViewModel
    ) : this(state, onResend, onCheck, onCodeChange, viewModel, 5)

    /**
     * Builds kind 6, the password login, with state in identificationKind, onRecoverPassword in
     * onNextClick, onContinue in lessonState, onPasswordChange in imeVisible and focusManager in
     * lessonData.
     */
    constructor(
        state: LoginState,
        onPasswordChange: (String) -> Unit,
        focusManager: FocusManager,
        onRecoverPassword: () -> Unit,
        onContinue: () -> Unit
    ) : this(state, onRecoverPassword, onContinue, onPasswordChange, focusManager, 6)

    /**
     * The suppression covers the casts to generic and function types below, whose type arguments
     * are erased at run time and so are not verified by the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable operator fun invoke(paddingValues: PaddingValues) {
        // Kinds 0 and 1 go to the private renderers and 2 through 6 are drawn inline. Every other
        // value, negative ones included, falls to the receive-transfer branch.
        when (kind) {
            0 -> renderLockIdentificationContent(paddingValues)
            1 -> renderLetterIdentificationScreen(paddingValues)
            // Kind 2 draws a full-size page on the neutral background, with a brand-coloured
            // header above a scrolling column of info, instructions, tips and two actions.
            2 -> {
                val scrollState = identificationKind as ScrollState
                val state = lessonData as OpenLockerState
                val onInfoAction = onNextClick as () -> Unit
                val onFinish = lessonState as () -> Unit
                val onProblem = imeVisible as () -> Unit
                // background is applied before padding, so the colour also fills the area under
                // the scaffold's insets while the content stays inside them.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.neutral.primary, RectangleShape)
                        .padding(paddingValues)
                        .testTag("TestTagOpenKeyPadScreen")
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.brand.primary, RectangleShape)
                    ) {
                        // The header string takes lockerNumber as its format argument.
                        Text(
                            text = stringResource(2132017828, state.lockerNumber),
                            modifier = Modifier.padding(AppDimens.paddingMedium),
                            color = AppTheme.colors.neutral.primary,
                            style = AppTheme.typography.headline
                        )
                    }
                    // Only this inner column scrolls, so the header stays fixed at the top; the
                    // scroll position lives in the caller's ScrollState.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(appDimens().paddingMedium)
                    ) {
                        // onInfoAction is passed to the info block, which decides what triggers
                        // it.
                        OpenLockerInfo(state, onInfoAction)
                        OpenLockerInstructions()
                        OpenLockerTips()
                        // Both buttons are disabled while status is Pending and enabled for every
                        // other status, so neither the finish nor the problem action can fire in
                        // that state.
                        PrimaryButton(
                            onClick = onFinish,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = appDimens().paddingExtraLarge)
                                .testTag("TestTagOpenLockFinishButton"),
                            text = stringResource(2132017511),
                            enabled = state.status != OpenLockerStatus.Pending
                        )
                        // The label comes from state.problemTextRes, so the state chooses the
                        // problem button's text; uppercase() uses the root locale, so the result
                        // does not depend on the device language.
                        SecondaryButton(
                            onClick = onProblem,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = appDimens().paddingSmall)
                                .testTag("TestTagOpenLockProblemButton"),
                            text = stringResource(state.problemTextRes).uppercase(),
                            enabled = state.status != OpenLockerStatus.Pending
                        )
                    }
                }
            }
            // Kind 3 follows the kind 2 layout for returning a locker but uses the Material theme,
            // BrandColors and spacing() values. It has no fillMaxSize or page background on its
            // outer column and ends with a content button and a text link, neither of which reads
            // the state's status.
            3 -> {
                val scrollState = identificationKind as ScrollState
                val state = lessonData as ReturnLockerState
                val onInfoAction = onNextClick as () -> Unit
                val onFinish = lessonState as () -> Unit
                val onProblem = imeVisible as () -> Unit
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .testTag("TestTagReturnOpenKeyPadScreen")
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(BrandColors.Primary, RectangleShape)
                    ) {
                        // Same header format as kind 2, with lockerNumber as the argument, drawn
                        // in the Material primary colour.
                        MaterialText(
                            text = stringResource(2132017828, state.lockerNumber),
                            modifier = Modifier.padding(spacing().medium),
                            color = MaterialTheme.colors.primary,
                            style = MaterialTheme.typography.h5
                        )
                    }
                    // As in kind 2, only this column scrolls, keeping the header fixed.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(scrollState)
                            .padding(spacing().medium)
                    ) {
                        ReturnLockerInfo(state, onInfoAction)
                        ReturnLockerInstructions()
                        ReturnLockerTips()
                        // The finish button's inner content is the shared
                        // ReturnFinishButtonContent rather than a text parameter.
                        ContentButton(
                            onClick = onFinish,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = spacing().extraLarge)
                                .testTag("TestTagReturnOpenLockFinishButton"),
                            content = ReturnFinishButtonContent
                        )
                        // The problem label here is a fixed string resource, uppercased, rather
                        // than one chosen by the state.
                        TextLinkButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = spacing().large)
                                .testTag("TestTagReturnOpenLockProblemButton"),
                            text = stringResource(2132018027).uppercase(),
                            onClick = onProblem
                        )
                    }
                }
            }
            // Kind 4 shows a title, a camera view created through qrScannerViewFactory and a close
            // button at the bottom.
            4 -> {
                val scanner = identificationKind as QrScanner
                val lifecycleOwner = lessonState as LifecycleOwner
                val onCodeScanned = imeVisible as (String) -> Unit
                val scannerView = lessonData as MutableState<View?>
                val onClose = onNextClick as () -> Unit
                Box(modifier = Modifier.padding(paddingValues)) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(spacing().medium)
                            .testTag("TestTagLockerControlQRLayout")
                    ) {
                        // weight(1f) gives this column all height left after the close button, and
                        // the nested weight on the AndroidView gives the preview whatever the
                        // title leaves.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        ) {
                            MaterialText(
                                text = stringResource(2132017976),
                                modifier = Modifier.fillMaxWidth(),
                                color = LegacyColors.Text,
                                style = MaterialTheme.typography.h5
                            )
                            // The factory runs when the view is first created. update runs after
                            // that and on later recompositions, writing the created View into
                            // scannerView so the caller can reach it. The remember has no keys, so
                            // the update lambda keeps the scannerView captured on first
                            // composition even if a different MutableState is passed later.
                            AndroidView(
                                factory = qrScannerViewFactory(scanner, lifecycleOwner, onCodeScanned),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(vertical = spacing().medium),
                                update = remember { { view: View -> scannerView.value = view } }
                            )
                        }
                        // The close button sits in its own unweighted column, so it keeps its
                        // natural height below the weighted area.
                        Column(modifier = Modifier.fillMaxWidth()) {
                            ContentButton(
                                onClick = onClose,
                                modifier = Modifier.fillMaxWidth(),
                                content = QrScannerCloseButtonContent
                            )
                        }
                    }
                }
            }
            // Kind 5 shows a title, a line with state.phone as format argument, the code input and
            // a check button.
            5 -> {
                val state = identificationKind as CheckCodeState
                val onCodeChange = imeVisible as (String, Boolean) -> Unit
                val onResend = onNextClick as () -> Unit
                val onCheck = lessonState as () -> Unit
                val viewModel = lessonData as SmsVerificationCodeViewModel
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(spacing().medium)
                        .testTag("TestTagCheckCodeScreen")
                ) {
                    MaterialText(
                        text = stringResource(2132017428),
                        color = LegacyColors.Text,
                        style = MaterialTheme.typography.h6
                    )
                    MaterialText(
                        text = stringResource(2132018132, state.phone),
                        modifier = Modifier.padding(top = spacing().large),
                        color = LegacyColors.Text,
                        style = MaterialTheme.typography.body1
                    )
                    // VerificationCodeInput receives the current code, all three callbacks and the
                    // view model; the Boolean passed to onCodeChange comes from that input.
                    VerificationCodeInput(state.code, onCodeChange, onResend, onCheck, viewModel)
                    // remember(onCheck) rebuilds the click lambda only when a different onCheck
                    // arrives, keeping the button's parameters stable across recompositions;
                    // enabled follows state.isCheckEnabled.
                    ContentButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = spacing().small)
                            .testTag("TestTagCheckCodeCheck"),
                        onClick = remember(onCheck) { { onCheck() } },
                        enabled = state.isCheckEnabled,
                        content = CheckCodeButtonContent
                    )
                }
            }
            // Kind 6 shows a title, a line with state.email, the password field, a continue button
            // and a recovery link on the Material primary background, painted under the insets as
            // in kind 2.
            6 -> {
                val state = identificationKind as LoginState
                val onPasswordChange = imeVisible as (String) -> Unit
                val focusManager = lessonData as FocusManager
                val onRecoverPassword = onNextClick as () -> Unit
                val onContinue = lessonState as () -> Unit
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colors.primary, RectangleShape)
                        .padding(paddingValues)
                        .fillMaxSize()
                        .testTag("TestTagLoginScreen")
                ) {
                    MaterialText(
                        text = stringResource(2132018128),
                        modifier = Modifier.padding(spacing().medium),
                        color = LegacyColors.Text,
                        style = MaterialTheme.typography.h5
                    )
                    MaterialText(
                        text = stringResource(2132018179, state.email),
                        modifier = Modifier.padding(
                            start = spacing().medium,
                            end = spacing().medium,
                            bottom = spacing().medium
                        ),
                        color = LegacyColors.Text,
                        style = MaterialTheme.typography.body1
                    )
                    // password may be null; the field then shows an empty string. Continue is
                    // enabled only for non-blank text, so null, "" and "   " disable it while " a
                    // " enables it.
                    val password = state.password
                    PasswordField(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spacing().medium)
                            .testTag("TestTagLoginPasswordField"),
                        password ?: "",
                        remember(onPasswordChange) { { value: String -> onPasswordChange(value) } },
                        focusManager
                    )
                    // Clearing focus before onContinue takes focus off the password field first,
                    // so the continue action runs with no field focused.
                    ContentButton(
                        onClick = {
                            focusManager.clearFocus()
                            onContinue()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = spacing().extraLarge)
                            .padding(horizontal = spacing().medium)
                            .testTag("TestTagLoginContinueButton"),
                        enabled = !password.isNullOrBlank(),
                        content = LoginContinueButtonContent
                    )
                    // The recovery link label is uppercased with the root locale.
                    TextLinkButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spacing().medium)
                            .testTag("TestTagLoginRecoveryPasswordButton"),
                        text = stringResource(2132017470).uppercase(),
                        onClick = onRecoverPassword
                    )
                }
            }
            else -> {
                // Any kind not matched above shows the receive-transfer screen. While
                // state.isLoading is true, only a centred progress indicator is drawn, and the
                // transfer content, its accept and reject actions and the dialog are left out.
                val state = identificationKind as ReceiveTransferState
                val onAccept = onNextClick as () -> Unit
                val onReject = lessonState as () -> Unit
                val onDialogDismiss = imeVisible as () -> Unit
                val onDialogConfirm = lessonData as (String) -> Unit
                Box(
                    modifier = Modifier
                        .background(Color.White, RectangleShape)
                        .padding(paddingValues)
                        .padding(horizontal = spacing().medium)
                        .fillMaxSize()
                ) {
                    if (state.isLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .testTag("ReceiveTransferLoadingTestTag")
                        )
                    } else {
                        ReceiveTransferContent(state.transfer, onAccept, onReject)
                        // The dialog is composed only when isDialogVisible is true and comes after
                        // the content in the Box, so it stacks over it; onDialogConfirm receives a
                        // String from the dialog.
                        if (state.isDialogVisible) {
                            ReceiveTransferDialog(onDialogDismiss, onDialogConfirm)
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws kind 0: a white full-size box whose body depends on the LockState variant, each
     * variant getting only the callbacks it uses. Idle and any other LockState draw nothing.
     * Blocked receives both onBlocked and onFailed, so the failure callback is also reachable from
     * the blocked view.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderLockIdentificationContent(padding: PaddingValues) {
        val state = identificationKind as LockState
        val onOpening = onNextClick as () -> Unit
        val onOpened = lessonState as () -> Unit
        val onFailed = imeVisible as () -> Unit
        val onBlocked = lessonData as () -> Unit
        Box(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(padding)
                .fillMaxSize()
        ) {
            when (state) {
                is LockState.Idle -> Unit
                is LockState.Opening -> LockOpeningContent(onOpening)
                is LockState.Opened -> LockOpenedContent(onOpened)
                is LockState.Failed -> LockFailedContent(onFailed)
                is LockState.Blocked -> LockBlockedContent(onBlocked, onFailed)
                else -> Unit
            }
        }
    }

    /**
     * Draws kind 1, the letter identification page, where the user types one letter into a field
     * and confirms it. The slots hold, in order, the state, the ScrollState, the letter, the
     * confirm callback and the help flag. The letter and the help flag are caller-owned
     * MutableStates, so typed text and the help request are visible to the caller without extra
     * callbacks. The page scrolls above a fixed button area, and a loading overlay covers
     * everything while state.isLoading is true.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun renderLetterIdentificationScreen(padding: PaddingValues) {
        val state = identificationKind as LetterIdentificationState
        val scrollState = onNextClick as ScrollState
        val letter = lessonState as MutableState<String?>
        val onConfirm = imeVisible as (String?) -> Unit
        val helpVisible = lessonData as MutableState<Boolean>
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppDimens.paddingMedium)
                    .testTag("TestTagLockIdentificationLetterScreen")
            ) {
                // The scrolling column takes weight(1f), so the confirm and help buttons below
                // stay at the bottom while the text, image and field scroll.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                        .weight(1f)
                ) {
                    // The headline takes state.reference as its format argument.
                    Text(
                        text = stringResource(2132018030, state.reference),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.headline
                    )
                    Text(
                        text = stringResource(2132017532),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = appDimens().paddingMedium),
                        color = AppTheme.colors.text.primary,
                        style = AppTheme.typography.body
                    )
                    Image(
                        painter = painterResource(2131232595),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = appDimens().paddingLarge)
                            .align(Alignment.CenterHorizontally)
                    )
                    // Every keystroke writes straight into letter, and the field sets no length
                    // limit. The onValueChange lambda is remembered without keys, so it keeps
                    // writing to the letter state from first composition. The keyboard Done action
                    // calls onConfirm with the current letter.value without the one-character
                    // check the button applies.
                    OutlinedTextField(
                        modifier = Modifier
                            .width(LetterFieldWidth)
                            .align(Alignment.CenterHorizontally)
                            .testTag("TestTagLetterTextField"),
                        shape = RoundedCornerShape(appDimens().cornerRadius),
                        value = letter.value ?: "",
                        textStyle = AppTheme.typography.input,
                        keyboardActions = KeyboardActions(
                            onDone = remember<KeyboardActionScope.() -> Unit>(onConfirm) { { onConfirm(letter.value) } }
                        ),
                        onValueChange = remember { { value: String -> letter.value = value } },
                        singleLine = true
                    )
                    // The error caption appears only while state.isError is true, inside the
                    // scrolling area under the field.
                    if (state.isError) {
                        Text(
                            text = stringResource(2132017796),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(appDimens().paddingSmall),
                            color = AppTheme.colors.status.error,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.caption
                        )
                    }
                }
                Column(modifier = Modifier.fillMaxWidth()) {
                    // enabled needs letter.value to be exactly one character: null gives null ==
                    // 1, which is false; "A" enables; "AB" disables. The click lambda reads
                    // letter.value when clicked, so it sends the latest text.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        enabled = letter.value?.length == 1,
                        text = stringResource(2132017341),
                        onClick = remember(onConfirm) { { onConfirm(letter.value) } }
                    )
                    // The help button appears only when canRequestHelp is true and only sets
                    // helpVisible to true; whatever reads that state decides what follows.
                    if (state.canRequestHelp) {
                        SecondaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = appDimens().paddingMedium),
                            text = stringResource(2132018027).capitalizeFirst(),
                            onClick = remember { { helpVisible.value = true } }
                        )
                    }
                }
            }
            // The overlay is the Box's last child, so it is drawn over the whole page while
            // state.isLoading is true.
            if (state.isLoading) {
                LoadingOverlay()
            }
        }
    }
}
