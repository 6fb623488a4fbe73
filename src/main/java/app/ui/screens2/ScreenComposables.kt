/*
 * Supplies static Compose screens and building blocks for phone entry, parcel collection, lock
 * opening, invitations and account pages, alongside helpers that reach hidden View members through
 * reflection, load Lottie compositions, XOR a buffer in place and compare rectangles for
 * directional focus search. Screens collect ViewModel state through collectAsState or read it
 * directly, start event handling and loading in LaunchedEffect blocks keyed on the view model, and
 * pass state and callbacks down to content composables. The reflective view helpers share
 * companion fields that cache a lookup, or its failure, for the whole process. Lottie loading runs
 * in two steps: rememberLottieComposition asks getLottieTask for a parse task, then
 * loadedParamsSuspend waits on that task's listeners and loads images and fonts on the IO
 * dispatcher. The focus helpers build on each other, with isBetterCandidate combining beamsOverlap
 * and majorAxisDistance.
 */
package app.ui.screens2

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Scaffold as Material3Scaffold
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionResultImpl
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.gardato.android.presentation.features.collection.changedate.CollectionChangeDateViewModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.invite.InviteViewModel
import com.gardato.android.presentation.features.lock.keypad.identification.LockIdentificationViewModel
import com.gardato.android.presentation.features.password.models.SetupAccountInfoModel
import com.gardato.android.presentation.features.returns.lock.keypad.SyriLioViewModel
import com.gardato.android.presentation.features.sign.models.SignupUiModel
import com.gardato.auth.presentation.common.compose.phone.PhoneInputViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okio.Buffer

/**
 * Instances hold no state of their own; the four view helpers read and write the companion's
 * static fields, so a lookup that fails once is skipped by every instance afterwards.
 */
abstract class ScreenComposables {

    /**
     * Reads the transition alpha through ViewTransitionAlpha while the shared flag allows it, and
     * otherwise returns the public alpha property.
     */
    open fun getViewAlpha(view: View): Float {
        if (sTryHiddenTransitionAlpha) {
            try {
                return ViewTransitionAlpha.get(view)
            } catch (e: NoSuchMethodError) {
                // Clearing the shared flag makes later calls, here and in setViewAlpha, go
                // straight to the public alpha instead of failing the same way again.
                sTryHiddenTransitionAlpha = false
            }
        }
        return view.alpha
    }

    /**
     * Calls View's non-public setFrame(int, int, int, int) through reflection, looking the method
     * up on the first call only and reusing the cached Method afterwards.
     */
    open fun setViewFrame(v: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (!getViewFrameFetched) {
            try {
                sViewUtilsH = View::class.java.getDeclaredMethod(
                    "setFrame", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                // getDeclaredMethod also returns non-public methods; marking it accessible lets
                // invoke bypass the Java access check.
                sViewUtilsH!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsApi19", "Failed to retrieve setFrame method", e)
            }
            // Set whether or not the lookup succeeded, so a missing method leaves sViewUtilsH null
            // and this method does nothing on later calls.
            getViewFrameFetched = true
        }
        // Copied to a local so the null check smart-casts and the invoke uses the value that was
        // checked.
        val setFrameMethod = sViewUtilsH
        if (setFrameMethod != null) {
            try {
                setFrameMethod.invoke(v, left, top, right, bottom)
            } catch (e: IllegalAccessException) {

            } catch (e: InvocationTargetException) {
                // Unwraps the reflective wrapper so the caller sees the exception that setFrame
                // itself threw.
                throw RuntimeException(e.cause)
            }
        }
    }

    /**
     * Shares sTryHiddenTransitionAlpha with getViewAlpha, so a NoSuchMethodError in either one
     * switches both to the public alpha.
     */
    open fun setViewAlpha(v: View, alpha: Float) {
        if (sTryHiddenTransitionAlpha) {
            try {
                ViewTransitionAlpha.set(v, alpha)
                // Returns early so the public alpha is not also written after a successful hidden
                // write.
                return
            } catch (e: NoSuchMethodError) {
                sTryHiddenTransitionAlpha = false
            }
        }
        v.alpha = alpha
    }

    /**
     * Overwrites only the visibility bits of View's mViewFlags field, found by reflection once and
     * cached in the companion. For example, old flags 0x1C with flags = INVISIBLE (4) gives (0x1C
     * and 0x0C.inv()) = 0x10, then 0x10 or 4 = 0x14. Any bit of flags outside the mask is ORed
     * into the field unchanged.
     */
    open fun setViewFlags(v: View, flags: Int) {
        if (!sViewFlagsFieldFetched) {
            try {
                sViewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                sViewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // Marked as fetched even after NoSuchFieldException, so the lookup is tried at most
            // once per flag reset and the method then does nothing.
            sViewFlagsFieldFetched = true
        }
        val viewFlagsField = sViewFlagsField
        if (viewFlagsField != null) {
            try {
                val `oldFlags` = viewFlagsField.getInt(v)
                // Clearing the mask first keeps the result from mixing the old and new visibility
                // values, since INVISIBLE and GONE occupy different bits.
                val `newFlags` = (`oldFlags` and VISIBILITY_MASK.inv()) or flags
                sViewFlagsField!!.setInt(v, `newFlags`)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    companion object {

        /**
         * Starts true and becomes false after the first NoSuchMethodError from either alpha
         * helper; it is never set back to true here.
         */
        @JvmField
        var sTryHiddenTransitionAlpha = true

        /**
         * Cached setFrame method; it stays null before the first lookup and after a failed one,
         * and getViewFrameFetched tells the two cases apart.
         */
        @JvmField
        var sViewUtilsH: Method? = null

        /**
         * True once setViewFrame has attempted the lookup, whatever its outcome.
         */
        @JvmField
        var getViewFrameFetched = false

        /**
         * Cached mViewFlags field; like sViewUtilsH, null means either not yet fetched or not
         * found.
         */
        @JvmField
        var sViewFlagsField: Field? = null

        /**
         * True once setViewFlags has attempted the field lookup, whatever its outcome.
         */
        @JvmField
        var sViewFlagsFieldFetched = false

        /**
         * VISIBLE is 0, INVISIBLE is 4 and GONE is 8, so the mask is 12 (0x0C) and covers exactly
         * the bits those constants use.
         */
        private const val VISIBILITY_MASK = View.VISIBLE or View.INVISIBLE or View.GONE

        /**
         * Full-width primary button with the chat label; ProblemBottomSheetContent picks it when
         * the problem offers chat.
         */
        @Composable
        @JvmStatic
        fun SecondaryButton(onClick: () -> Unit) {
            PrimaryButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.large),
            ) {
                OpenChatButtonLabel()
            }
        }

        /**
         * Same button layout as SecondaryButton but with the keypad label;
         * ProblemBottomSheetContent falls back to it when no other action applies.
         */
        @Composable
        @JvmStatic
        fun KeypadButton(onClick: () -> Unit) {
            PrimaryButton(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.large),
            ) {
                OpenWithKeypadButtonLabel()
            }
        }

        /**
         * Wires a PhoneInputViewModel to the stateless PhoneNumberInput: edits and country choices
         * go into the view model, its uiState flows back as country, number and validity, and
         * observePhoneNumber reports changes and submission through the given callbacks.
         */
        @Composable
        @JvmStatic
        fun PhoneInputField(
            viewModel: PhoneInputViewModel = viewModel(),
            onPhoneNumberChangeListener: (phoneNumber: String) -> Unit,
            modifier: Modifier = Modifier,
            onSubmit: () -> Unit = {},
            initialPhoneNumber: String? = null,
            isInputEnabled: Boolean = true,
            requestFocusOnStart: Boolean = true,
            keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
            keyboardActions: KeyboardActions = KeyboardActions.Default,
        ) {
            val showCountryPicker = remember { mutableStateOf(false) }
            // remember without a key captures requestFocusOnStart from the first composition only;
            // later changes to that parameter are ignored.
            val requestFocus = remember { mutableStateOf(requestFocusOnStart) }
            val focusRequester = remember { FocusRequester() }
            val keyboardController = LocalSoftwareKeyboardController.current
            val state = viewModel.uiState.collectAsState()
            // Keyed on initialPhoneNumber, so a new value passed by the caller is pushed into the
            // view model again, while recompositions with the same value do nothing.
            LaunchedEffect(initialPhoneNumber) {
                viewModel.setInitialPhoneNumber(initialPhoneNumber)
            }
            // focusRequester is a remembered instance, so this key never changes and the effect
            // runs once per entry into composition. Effects start after the composition is
            // applied, by which time PhoneNumberInput has attached the requester.
            LaunchedEffect(focusRequester) {
                if (requestFocus.value) {
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            }
            // Keyed only on viewModel, so the listener and onSubmit captured on the first run stay
            // in use even if the caller later passes different lambdas.
            LaunchedEffect(viewModel) {
                viewModel.observePhoneNumber(onPhoneNumberChangeListener, onSubmit)
            }
            val country = state.value.country
            val phoneNumber = state.value.phoneNumber
            // The field shows an error whenever the view model reports the current number as
            // invalid.
            val isError = !state.value.isValid
            PhoneNumberInput(
                country = country,
                phoneNumber = phoneNumber,
                onCountryClick = { showCountryPicker.value = true },
                onPhoneNumberChange = { viewModel.onPhoneNumberChange(it) },
                enabled = isInputEnabled,
                isError = isError,
                modifier = modifier,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                focusRequester = focusRequester,
            )
            // The sheet is composed only while the flag is set; both dismissing and selecting a
            // country clear it, and selecting also updates the view model first.
            if (showCountryPicker.value) {
                CountryPickerSheet(
                    onDismiss = { showCountryPicker.value = false },
                    onCountrySelected = { selected ->
                        viewModel.onCountrySelected(selected)
                        showCountryPicker.value = false
                    },
                )
            }
        }

        /**
         * Stateless screen: all state comes in through state and every user event leaves through
         * onAction, so the caller owns navigation and logic.
         */
        @Composable
        @JvmStatic
        fun PhoneSmsCheckScreen(
            state: PhoneSmsCheckUiState,
            onAction: (PhoneSmsCheckUiAction) -> Unit,
            snackbarHostState: SnackbarHostState = SnackbarHostState(),
        ) {
            Material3Scaffold(
                modifier = Modifier.testTag("TestTagPasswordCheckPhoneSmsScreen"),
                topBar = { PhoneSmsCheckTopBar(onAction) },
                snackbarHost = { SnackbarHost(snackbarHostState) },
                containerColor = LocalAppColors.current.background.primary,
            ) { paddingValues ->
                PhoneSmsCheckContent(state, onAction, paddingValues)
            }
        }

        /**
         * Centers a single decorative image in a full-size box; the test tag lets UI tests
         * identify which pager page is shown.
         */
        @Composable
        @JvmStatic
        fun CheckPhoneFirstPageHeader() {
            Box(modifier = Modifier.fillMaxSize().testTag("TestTagCheckPhoneHeaderFirstPage")) {
                Image(
                    painter = painterResource(2131232532),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        /**
         * Image over centered white header text, both centered horizontally inside a full-width
         * column that is itself centered in the box.
         */
        @Composable
        @JvmStatic
        fun CheckPhoneSecondPageHeader() {
            Box(modifier = Modifier.fillMaxSize().testTag("TestTagCheckPhoneHeaderSecondPage")) {
                Column(modifier = Modifier.fillMaxWidth().align(Alignment.Center)) {
                    Image(
                        painter = painterResource(2131232550),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                    Text(
                        text = stringResource(2132017823),
                        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.medium),
                        color = Color.White,
                        letterSpacing = AppTheme.textUnits.headerLetterSpacing,
                        textAlign = TextAlign.Center,
                        lineHeight = AppTheme.textUnits.headerLineHeight,
                        style = MaterialTheme.typography.h6,
                    )
                }
            }
        }

        /**
         * Same layout as the second-page header, with different resources and the subheader letter
         * spacing instead of the header one.
         */
        @Composable
        @JvmStatic
        fun CheckPhoneThirdPageHeader() {
            Box(modifier = Modifier.fillMaxSize().testTag("TestTagCheckPhoneHeaderThirdPage")) {
                Column(modifier = Modifier.fillMaxWidth().align(Alignment.Center)) {
                    Image(
                        painter = painterResource(2131232551),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                    Text(
                        text = stringResource(2132017824),
                        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.medium),
                        color = Color.White,
                        letterSpacing = AppTheme.textUnits.subheaderLetterSpacing,
                        textAlign = TextAlign.Center,
                        lineHeight = AppTheme.textUnits.headerLineHeight,
                        style = MaterialTheme.typography.h6,
                    )
                }
            }
        }

        /**
         * Both arguments are resource ids resolved during composition; icon and label share the
         * brand color so the row reads as one link.
         */
        @Composable
        @JvmStatic
        fun IconLabelRow(iconRes: Int, labelRes: Int) {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.small)) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = AppColors.Brand,
                )
                Text(
                    text = stringResource(labelRes),
                    modifier = Modifier.fillMaxWidth().padding(start = AppTheme.dimens.medium),
                    color = AppColors.Brand,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1,
                )
            }
        }

        /**
         * Declared on RowScope because alignByBaseline is only available inside a Row.
         */
        @Composable
        @JvmStatic
        fun RowScope.LeadingIcon(iconRes: Int) {
            Box(modifier = Modifier.padding(end = AppTheme.spacing.medium).alignByBaseline()) {
                Image(painter = painterResource(iconRes), contentDescription = null)
            }
        }

        /**
         * Thin wrapper that draws a ButtonLabel inside a FlatButton; enabled defaults to false and
         * is handed to the label.
         */
        @Composable
        @JvmStatic
        fun TextActionButton(
            modifier: Modifier = Modifier,
            color: Color = MaterialTheme.colors.primary,
            text: String,
            onClick: () -> Unit,
            enabled: Boolean = false,
            contentPadding: PaddingValues = PaddingValues(AppTheme.dimens.large),
        ) {
            FlatButton(
                onClick = onClick,
                modifier = modifier,
                contentPadding = contentPadding,
            ) {
                ButtonLabel(text = text, color = color, enabled = enabled)
            }
        }

        /**
         * Stacks a primary button for the main action above a text button for the secondary one,
         * each with large vertical padding.
         */
        @Composable
        @JvmStatic
        fun ActionSection(
            messageRes: Int, onMessageClick: () -> Unit,
            titleRes: Int, onTitleClick: () -> Unit
        ) {
            PrimaryButton(
                onClick = onMessageClick,
                modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.large),
            ) {
                ButtonLabel(textRes = messageRes)
            }
            TextActionButton(
                modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.large),
                text = stringResource(titleRes).uppercase(Locale.ROOT),
                onClick = onTitleClick,
                enabled = true,
            )
        }

        /**
         * Preset ActionSection with a fixed pair of string resources for the reopen and
         * do-not-reopen choices.
         */
        @Composable
        @JvmStatic
        fun ReopenActions(reopen: () -> Unit, noReopen: () -> Unit) {
            ActionSection(2132017831, reopen, 2132017777, noReopen)
        }

        /**
         * Preset ActionSection with a fixed pair of string resources for retry and opening with
         * the keypad.
         */
        @Composable
        @JvmStatic
        fun RetryActions(retry: () -> Unit, openWithKeypad: () -> Unit) {
            ActionSection(2132018080, retry, 2132017840, openWithKeypad)
        }

        /**
         * Uses the default dialog properties, so back press and outside taps both call onDismiss.
         */
        @Composable
        @JvmStatic
        fun SuccessDialog(
            onSuccess: () -> Unit,
            onProblem: () -> Unit,
            onDismiss: () -> Unit,
        ) {
            Dialog(onDismissRequest = onDismiss) {
                // Argument order differs from this function's parameters: dismiss comes first,
                // then success, then problem.
                SuccessDialogContent(onDismiss, onSuccess, onProblem)
            }
        }

        /**
         * Two texts side by side, the ordinal padded away from the text by the same vertical
         * dimension used for the row.
         */
        @Composable
        @JvmStatic
        fun LabelValueRow(ordinal: String, text: String) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(2131166052))
                    .padding(horizontal = dimensionResource(2131166047))
            ) {
                Text(
                    text = ordinal,
                    modifier = Modifier.padding(end = dimensionResource(2131166052)),
                    style = MaterialTheme.typography.body1,
                )
                Text(text = text, style = MaterialTheme.typography.body1)
            }
        }

        /**
         * Chooses the control shown for a collection's status. For example, with EXTENDED and
         * minutes = 90 it shows a time-left button with the hours text for 1 whose click sends
         * ExtendTime, while a null status falls to the else branch and shows a plain label with
         * the same formatted time.
         */
        @Composable
        @JvmStatic
        fun CollectionStatusContent(
            status: CollectionStatusUiModel?,
            minutes: Int,
            onAction: (CollectionAction) -> Unit,
        ) {
            when (status) {
                CollectionStatusUiModel.READY -> {
                    CollectButton(onClick = { onAction(CollectionAction.GoToCollect) })
                }
                CollectionStatusUiModel.NEAR_EXPIRATION, CollectionStatusUiModel.EXTENDED -> {
                    TimeLeftButton(
                        text = formatElapsedTime(minutes),
                        onClick = { onAction(CollectionAction.ExtendTime) },
                    )
                }
                // FINISHED and ERROR both show the same placeholder and ignore minutes.
                CollectionStatusUiModel.FINISHED -> StatusPlaceholder()
                CollectionStatusUiModel.ERROR -> StatusPlaceholder()
                else -> TimeLeftLabel(formatElapsedTime(minutes))
            }
        }

        /**
         * Card with the neutral surface color, theme border and rounded corners around the
         * more-info content; textRes has a default so most callers only pass the click handler.
         */
        @Composable
        @JvmStatic
        fun MoreInfoRow(
            onMoreInfo: () -> Unit,
            modifier: Modifier = Modifier,
            textRes: Int = 2132017407,
        ) {
            val border = BorderStroke(AppTheme.spacing.borderWidth, AppTheme.colors.neutral.border)
            val shape = RoundedCornerShape(AppTheme.spacing.cornerRadius)
            val colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.neutral.surface,
                contentColor = AppTheme.colors.text.primary,
            )
            Card(
                modifier = modifier.fillMaxWidth(),
                shape = shape,
                colors = colors,
                border = border,
            ) {
                MoreInfoContent(textRes, onMoreInfo)
            }
        }

        /**
         * Shows the collection in a dialog that ignores back presses and outside taps and has an
         * empty dismiss handler, so it stays until the caller stops composing it.
         */
        @Composable
        @JvmStatic
        fun CollectionCardContent(
            collection: CollectionUiModel,
            onGoToCollect: (CollectionUiModel) -> Unit,
            onHavePackage: (CollectionUiModel) -> Unit,
        ) {
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false,
                ),
            ) {
                CollectionDialogContent(collection, onHavePackage, onGoToCollect)
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun AccountContent(
            state: AccountUiState,
            onAction: (AccountUiAction) -> Unit,
        ) {
            // One scroll behavior instance goes to both the top bar and the body so they share the
            // same collapse state.
            val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
            Material3Scaffold(
                modifier = Modifier.fillMaxSize().testTag("TestTagAccount"),
                topBar = { AccountTopBar(state, scrollBehavior, onAction) },
            ) { paddingValues ->
                AccountBody(state, scrollBehavior, onAction, paddingValues)
            }
        }

        /**
         * Shows pages in a horizontal pager and drives automatic scrolling from an effect tied to
         * this composable's lifetime.
         */
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        @JvmStatic
        fun PagerSection(modifier: Modifier, pagerState: PagerState) {
            // Keyed on Unit, so the scrolling coroutine starts once when the section enters
            // composition and is cancelled when it leaves.
            LaunchedEffect(Unit) {
                scrollPagesAutomatically(pagerState)
            }
            HorizontalPager(state = pagerState, modifier = modifier) { page ->
                PagerPage(page)
            }
        }

        /**
         * Centered, bold secondary-color message shown when the history has no entries.
         */
        @Composable
        @JvmStatic
        fun HistoryEmptyState() {
            Material3Text(
                text = stringResource(2132018194),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.medium)
                    .testTag("HistoryEmptyTestTag"),
                color = AppTheme.colors.text.secondary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        }

        /**
         * Connects InviteViewModel to the system share flow: each emitted invitation launches
         * InviteContract, and any result from it, including a cancelled one, calls onBack.
         */
        @Composable
        @JvmStatic
        fun InviteScreen(
            viewModel: InviteViewModel = viewModel(),
            onBack: () -> Unit,
        ) {
            val launcher = rememberLauncherForActivityResult(InviteContract()) { onBack() }
            // Collects for as long as the screen is composed, so every invitation emitted while it
            // is shown launches the contract once.
            LaunchedEffect(viewModel) {
                viewModel.invitations.collect { launcher.launch(it) }
            }
            // Back presses and the on-screen back action both go through viewModel.onBack, which
            // receives the navigation callback rather than navigating here.
            BackHandler { viewModel.onBack(onBack) }
            InviteContent(
                onShare = { viewModel.onShareClick() },
                onBack = { viewModel.onBack(onBack) },
            )
            // Keyed on viewModel, so loading runs again only when a different view model instance
            // is passed.
            LaunchedEffect(viewModel) {
                viewModel.loadInvitation()
            }
        }

        /**
         * Passes the view model's current state to the dialog; dates picked in the dialog go to
         * the view model, and confirm and cancel go straight to the caller.
         */
        @Composable
        @JvmStatic
        fun CollectionChangeDateScreen(
            viewModel: CollectionChangeDateViewModel,
            onConfirm: (LocalDateTime) -> Unit,
            onCancel: () -> Unit,
        ) {
            val state = viewModel.uiState.value
            ChangeDateDialog(
                state = state,
                onCancel = onCancel,
                onConfirm = { date -> onConfirm(date) },
                onDateSelected = { date -> viewModel.onDateSelected(date) },
            )
        }

        /**
         * Collection detail screen with a scrollable body and, while the collection is still open,
         * an action sheet whose visibility is held in a remembered DialogVisibilityState.
         */
        @Composable
        @JvmStatic
        fun DetailCollectionScreen(
            state: DetailCollectionUiState,
            onAction: (DetailCollectionAction) -> Unit,
            scaffoldState: ScaffoldState = rememberScaffoldState(),
        ) {
            val scrollState = rememberScrollState()
            // remember without a key keeps one visibility state across recompositions, and it
            // starts hidden.
            val dialogState = remember {
                DialogVisibilityState().apply { isVisible.value = false }
            }
            // Turns the system back press into the same Back action the top bar sends, so the
            // caller handles both in one place.
            BackHandler { onAction(DetailCollectionAction.Back) }
            Scaffold(
                modifier = Modifier.fillMaxSize().testTag("DetailCollectionScreenTestTag"),
                scaffoldState = scaffoldState,
                topBar = { DetailCollectionTopBar(onAction) },
            ) {
                DetailCollectionBody(scrollState, state, onAction, dialogState)
            }
            // The action sheet is only shown while the collection is still open
            val status = state.status
            if (status != CollectionStatusUiModel.FINISHED && status != CollectionStatusUiModel.ERROR) {
                CollectionActionSheet(
                    state.action,
                    dialogState,
                    onClick = { onAction(DetailCollectionAction.OpenAction) },
                )
            }
        }

        /**
         * Lock identification screen: the view model's state drives the content, and its events
         * are turned into snackbars and navigation by handleLockIdentificationEvents inside a
         * coroutine tied to this composable.
         */
        @Composable
        @JvmStatic
        fun LockIdentificationScreen(
            viewModel: LockIdentificationViewModel,
            barcodeConfig: BarcodeConfig,
            navigateBack: () -> Unit,
            navigateToOpenLock: (String, String?, Boolean) -> Unit,
            navigateToSupportChat: () -> Unit,
        ) {
            val context = LocalContext.current
            val snackbarHostState = remember { SnackbarHostState() }
            val state = viewModel.uiState.collectAsState().value
            // Keyed on viewModel, so event handling starts once per view model and is cancelled
            // when the screen leaves composition.
            LaunchedEffect(viewModel) {
                handleLockIdentificationEvents(
                    viewModel, snackbarHostState, context, navigateToOpenLock, navigateToSupportChat
                )
            }
            LockIdentificationContent(
                state = state,
                barcodeConfig = barcodeConfig,
                snackbarHostState = snackbarHostState,
                onBack = {
                    viewModel.onBack(state)
                    navigateBack()
                },
            )
        }

        /**
         * Keypad lock screen: digit, delete, open and help clicks go to the view model,
         * handleSyriLioEvents turns its events into navigation, calls and dialog changes, and
         * dialogState decides whether the help dialog is composed.
         */
        @Composable
        @JvmStatic
        fun SyriLioScreen(
            viewModel: SyriLioViewModel,
            navigateToCustomerCare: () -> Unit,
            navigateToAutoFix: (String?) -> Unit,
            navigateToSurvey: (String?) -> Unit,
            onMakeCall: (String?) -> Unit,
            onBack: () -> Unit,
        ) {
            val context = LocalContext.current
            val scaffoldState = rememberScaffoldState()
            val state = viewModel.uiState.collectAsState()
            // Typed explicitly so the state can later hold either Shown or Hidden rather than only
            // the type of its initial value.
            val dialogState = remember { mutableStateOf<KeypadDialogState>(KeypadDialogState.Hidden) }
            LaunchedEffect(viewModel) {
                handleSyriLioEvents(
                    viewModel, dialogState, onBack, onMakeCall, navigateToCustomerCare, navigateToAutoFix,
                    navigateToSurvey
                )
            }
            SyriLioContent(
                state.value,
                scaffoldState,
                viewModel::onNumberClick,
                viewModel::onDeleteClick,
                viewModel::onOpenClick,
                viewModel::onHelpClick,
            )
            // Keyed on viewModel, so start is called once per view model instance rather than on
            // every recomposition.
            LaunchedEffect(viewModel) {
                viewModel.start()
            }
            when (dialogState.value) {
                KeypadDialogState.Shown -> KeypadHelpDialog(
                    onConfirm = {
                        dialogState.value = KeypadDialogState.Hidden
                        viewModel.onCallSupport(context)
                    },
                    onDismiss = { viewModel.onDialogDismiss() },
                    onCancel = { viewModel.onDialogCancel() },
                )
                KeypadDialogState.Hidden -> Unit
            }
        }

        /**
         * QR scanning screen that requests camera permission on demand: a grant continues with
         * onCheckWithQR, a denial shows a snackbar, and the scanned code is kept in a remembered
         * state passed to the content.
         */
        @OptIn(ExperimentalPermissionsApi::class)
        @Composable
        @JvmStatic
        fun QrScanScreen(
            scaffoldState: ScaffoldState,
            boxNumber: String,
            showHint: Boolean,
            isOpening: Boolean,
            onCheckWithQR: () -> Unit,
            onOpenLock: (String?) -> Unit,
            onCallSupport: () -> Unit,
            onBack: () -> Unit
        ) {
            // With showHint false no hint resource is passed, so the content receives null.
            val hintRes = if (showHint) 2132017796 else null
            // stringResource can only run during composition, so the denial message is resolved
            // here instead of inside the permission result callback.
            val permissionDeniedMessage = stringResource(2132017885)
            val scope = rememberCoroutineScope()
            val scannedCode = remember { mutableStateOf<String?>(null) }
            // The string is the standard Android camera permission name.
            val cameraPermission = rememberPermissionState("android.permission.CAMERA")
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                if (granted) {
                    onCheckWithQR()
                } else {
                    // showSnackbar suspends until the snackbar is dismissed, so it runs in a
                    // coroutine from the remembered scope instead of blocking the callback.
                    scope.launch { scaffoldState.snackbarHostState.showSnackbar(permissionDeniedMessage) }
                }
            }
            Scaffold(
                scaffoldState = scaffoldState,
                topBar = { QrScanTopBar(onBack, cameraPermission, onCheckWithQR, permissionLauncher) },
            ) {
                QrScanContent(boxNumber, scannedCode, showHint, hintRes, onOpenLock, isOpening, onCallSupport)
            }
        }

        /**
         * Back presses and the top bar close button both call onClose.
         */
        @Composable
        @JvmStatic
        fun TopBarScaffold(scaffoldState: ScaffoldState, onClose: () -> Unit) {
            BackHandler { onClose() }
            val scrollState = rememberScrollState()
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                scaffoldState = scaffoldState,
                topBar = { CloseTopBar(onClose) },
            ) {
                TopBarScaffoldContent(scrollState, onClose)
            }
        }

        @Composable
        @JvmStatic
        fun ConfirmDialog(
            showAlternateIcon: Boolean,
            onDismiss: () -> Unit,
            onConfirm: () -> Unit,
        ) {
            // Picks one of two icon resources by the flag; title, message and button text are
            // fixed resources.
            val painter = painterResource(if (showAlternateIcon) 2131232577 else 2131232576)
            InfoDialog(
                onDismiss,
                onConfirm,
                painter,
                stringResource(2132017388),
                stringResource(2132017541),
                stringResource(2132018095),
            )
        }

        /**
         * Bottom sheet for a failed opening: a drag handle, a title and a message from the dialog
         * model, a divider, then one group of actions chosen from the model's flags.
         */
        @Composable
        @JvmStatic
        fun ProblemBottomSheetContent(
            dialog: ProblemDialogUiModel,
            retry: () -> Unit,
            openWithKeypad: () -> Unit,
            openChat: () -> Unit,
            reopen: () -> Unit,
            noReopen: () -> Unit,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.medium)
                    .padding(bottom = AppTheme.dimens.medium)
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.medium),
                    contentAlignment = Alignment.Center,
                ) {
                    // Draws the drag handle as a small pill using the brand color at the alpha
                    // from handleAlpha.
                    Spacer(
                        modifier = Modifier
                            .width(AppTheme.dimens.handleWidth)
                            .height(AppTheme.dimens.handleHeight)
                            .background(AppColors.Brand.copy(alpha = handleAlpha()), CircleShape)
                    )
                }
                Text(
                    text = stringResource(dialog.titleRes),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppTheme.dimens.medium)
                        .testTag("ProblemBottomSheetTitleTestTag"),
                    color = AppColors.Brand,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6,
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimens.dividerHeight)
                        .background(AppColors.Divider, RectangleShape)
                )
                Text(
                    text = stringResource(dialog.messageRes),
                    modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.medium),
                    color = AppColors.Brand,
                    style = MaterialTheme.typography.body1,
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                // First matching flag wins: with showChat and canRetry both true only the chat
                // button appears, and with no flag set the keypad button is shown.
                when {
                    dialog.showChat -> SecondaryButton(openChat)
                    dialog.canReopen -> ReopenActions(reopen, noReopen)
                    dialog.canRetry -> RetryActions(retry, openWithKeypad)
                    else -> KeypadButton(openWithKeypad)
                }
            }
        }

        /**
         * Owns the expanded state and delegates drawing to ExpandableCard; initiallyExpanded is
         * read only on the first composition because the state is remembered without a key.
         */
        @Composable
        @JvmStatic
        fun ExpandableSection(
            title: String,
            modifier: Modifier = Modifier,
            initiallyExpanded: Boolean = true,
            content: @Composable ColumnScope.() -> Unit,
        ) {
            val expanded = remember { mutableStateOf(initiallyExpanded) }
            ExpandableCard(
                title = title,
                modifier = modifier,
                expanded = expanded.value,
                content = content,
                onExpandCollapse = { expanded.value = !expanded.value },
            )
        }

        /**
         * Stateless form of ExpandableSection for callers that hoist expanded themselves;
         * onExpandCollapse is expected to flip the value they pass back in.
         */
        @Composable
        @JvmStatic
        fun ExpandableCard(
            title: String,
            modifier: Modifier = Modifier,
            expanded: Boolean,
            content: @Composable ColumnScope.() -> Unit,
            onExpandCollapse: () -> Unit,
        ) {
            Card(
                modifier = modifier.fillMaxWidth(),
                shape = RoundedCornerShape(AppTheme.dimens.large),
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                ExpandableCardContent(onExpandCollapse, expanded, title, content)
            }
        }

        /**
         * Shows collection dates chosen by the ordinal of the status enum, so the branches depend
         * on the order its constants are declared in.
         */
        @Composable
        @JvmStatic
        fun CollectionDatesSection(state: CollectionDatesUiState) {
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.medium)
                    .padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.medium)
            ) {
                SectionTitle(stringResource(2132017467))
                Column {
                    when (state.status.ordinal) {
                        // Ordinals 0 to 2 throw during composition rather than rendering an empty
                        // section.
                        0, 1, 2 -> throw Exception("This status is invalid")
                        3 -> DateRow(
                            iconRes = 2131232554,
                            label = stringResource(2132017973),
                            value = formatDateTime(state.depositedAt),
                        )
                        // Ordinal 4 shows the pick-up time without a divider first, then the
                        // deposit time without highlighting; ordinals above 4 show only the title.
                        4 -> {
                            DateRow(
                                iconRes = 2131232554,
                                label = stringResource(2132017895),
                                value = formatDateTime(state.pickedUpAt),
                                showDivider = false,
                            )
                            DateRow(
                                iconRes = 2131232583,
                                label = stringResource(2132017973),
                                value = formatDateTime(state.depositedAt),
                                isHighlighted = false,
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }

        /**
         * Starts parsing a raw-resource Lottie animation during composition and fills a remembered
         * result object when loading ends, so callers read loading, success or failure from that
         * one object.
         */
        @Composable
        @JvmStatic
        fun rememberLottieComposition(spec: LottieCompositionSpec.RawRes): LottieCompositionResult {
            // Always returns false, so the first failure ends the loop and no retry happens.
            val onRetry: suspend (failCount: Int, previousException: Throwable) -> Boolean = { _, _ -> false }
            val context = LocalContext.current
            // This key makes getLottieTask use the overload without an explicit cache key.
            val cacheKey = "__LottieInternalDefaultCacheKey__"
            // Keyed on spec, so a new spec gets a fresh, incomplete result object.
            val result = remember(spec) { mutableStateOf(LottieCompositionResultImpl()) }
            // The task is requested here during composition and requested again inside
            // loadedParamsSuspend when the effect runs.
            remember(spec, cacheKey) { getLottieTask(context, spec, cacheKey) }
            LaunchedEffect(spec, cacheKey) {
                var failedCount = 0
                // Leaves on the first success, or on a failure once onRetry returns false; with
                // the onRetry above, failedCount reaches 1 and the result is completed with that
                // exception.
                while (true) {
                    try {
                        // No image folder is given, fonts are looked up under fonts/ with the .ttf
                        // extension.
                        result.value.complete(loadedParamsSuspend(context, spec, null, "fonts/", ".ttf", cacheKey))
                        break
                    } catch (e: Throwable) {
                        failedCount++
                        if (!onRetry(failedCount, e)) {
                            result.value.completeExceptionally(e)
                            break
                        }
                    }
                }
            }
            // Returns the same object for a given spec; completion shows up as a state change
            // inside it rather than as a new return value.
            return result.value
        }

        /**
         * Picks a unit by size and floors with integer division: 59 shows minutes, 150 shows 2
         * hours, 2879 shows 47 hours, and 2880 shows 2 days. Negative values take the minutes
         * branch.
         */
        @Composable
        @JvmStatic
        fun formatElapsedTime(minutes: Int): String {
            return when {
                minutes < 60 -> stringResource(2132017688, minutes.toString())
                minutes < 2880 -> stringResource(2132017495, (minutes / 60).toString())
                else -> stringResource(2132017372, (minutes / 1440).toString())
            }
        }

        @JvmStatic
        fun formatDateTime(time: LocalDateTime?): String {
            // Day without padding, stand-alone short month name in the default locale, year, a
            // literal pipe, then 24-hour time; a null time gives an empty string.
            return time?.format(DateTimeFormatter.ofPattern("d LLL y | HH:mm")) ?: ""
        }

        /**
         * Copies the setup info into a signup model by position, so the argument order must match
         * the SignupUiModel constructor exactly; swapping two same-typed parameters there would
         * not be caught by the compiler.
         */
        @JvmStatic
        fun SetupAccountInfoModel.toSignupUiModel(): SignupUiModel {
            return SignupUiModel(
                firstName, lastName, email, phonePrefix, phoneNumber, password, acceptsTerms, acceptsPrivacy,
                acceptsMarketing, referralCode, token
            )
        }

        /**
         * XORs every byte from the cursor's current segment to the end of the buffer with the key,
         * cycling through it. keyIndex carries over between segments: with a 4-byte key and a
         * 6-byte first segment, the next segment starts at key[2]. Applying the same key twice
         * from the same start restores the bytes.
         */
        @JvmStatic
        fun applyXorKey(cursor: Buffer.UnsafeCursor, key: ByteArray) {
            val keyLength = key.size
            var keyIndex = 0
            do {
                val data = cursor.data
                var i = cursor.start
                val end = cursor.end
                if (data != null) {
                    while (i < end) {
                        // Wraps before use, so with a key length of 4 an index of 4 becomes 0; an
                        // empty key makes this a division by zero as soon as a byte is processed.
                        keyIndex %= keyLength
                        data[i] = (data[i].toInt() xor key[keyIndex].toInt()).toByte()
                        i++
                        keyIndex++
                    }
                }
                // Move the cursor on to the next segment of the buffer
                check(cursor.offset != cursor.buffer!!.size) { "no more bytes" }
                // An offset of -1 means the cursor is not yet on a segment, so seeking starts at
                // byte 0; otherwise it moves to the first byte after the current segment. Okio's
                // seek returns -1 at the buffer's end, which ends the loop.
                val offset = cursor.offset
            } while (cursor.seek(if (offset == -1L) 0L else offset + (cursor.end - cursor.start)) != -1)
        }

        /**
         * Suspends until the Lottie task finishes, then loads any images and fonts the composition
         * refers to from assets on the IO dispatcher before returning it.
         */
        @JvmStatic
        suspend fun loadedParamsSuspend(
            context: Context,
            spec: LottieCompositionSpec,
            imageAssetsFolder: String?,
            fontAssetsFolder: String?,
            fontFileExtension: String,
            cacheKey: String?,
        ): LottieComposition {
            // A null task becomes an IllegalArgumentException carrying the spec in its message.
            val task = requireNotNull(getLottieTask(context, spec, cacheKey)) {
                "Unable to create parsing task for $spec."
            }
            // Whichever listener fires first resumes the coroutine; the isCompleted check keeps a
            // later callback from resuming it a second time, which would throw.
            val composition = suspendCancellableCoroutine<LottieComposition> { continuation ->
                task.addListener { result ->
                    if (!continuation.isCompleted) continuation.resume(result)
                }
                task.addFailureListener { error ->
                    if (!continuation.isCompleted) continuation.resumeWithException(error)
                }
            }
            // Asset loading is skipped entirely when the composition lists no images or no fonts,
            // avoiding a switch to the IO dispatcher.
            if (composition.images.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    loadImagesFromAssets(context, composition, imageAssetsFolder)
                }
            }
            if (composition.fonts.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    loadFontsFromAssets(context, composition, fontAssetsFolder, fontFileExtension)
                }
            }
            return composition
        }

        /**
         * Only raw resources are supported; any other spec type throws
         * NoWhenBranchMatchedException before a task is created.
         */
        @JvmStatic
        fun getLottieTask(
            context: Context,
            spec: LottieCompositionSpec,
            cacheKey: String?
        ): LottieTask<LottieComposition>? {
            if (spec !is LottieCompositionSpec.RawRes) {
                throw NoWhenBranchMatchedException()
            }
            // The default key selects the overload without an explicit key; any other value,
            // including null, is passed through as the cache key.
            return if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                LottieCompositionFactory.fromRawRes(context, spec.resId)
            } else {
                LottieCompositionFactory.fromRawRes(context, spec.resId, cacheKey)
            }
        }

        /**
         * Checks whether rect2 overlaps the band that rect1 projects in the search direction, with
         * touching edges counting: for a right search, rect1 from top 0 to bottom 100 and rect2
         * from top 100 to bottom 150 overlap because 100 >= 0 and 100 <= 100.
         */
        @JvmStatic
        fun beamsOverlap(direction: Int, rect1: Rect, rect2: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> rect2.bottom >= rect1.top && rect2.top <= rect1.bottom
                View.FOCUS_UP, View.FOCUS_DOWN -> rect2.right >= rect1.left && rect2.left <= rect1.right
                else -> throw IllegalArgumentException(
                    "direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Distance between centers along the axis across the search direction, with halves
         * truncated: for a left or right search, rect1 top 0 height 100 gives 50, rect2 top 80
         * height 40 gives 100, so the result is 50.
         */
        @JvmStatic
        fun getBeamCenterDistance(direction: Int, rect1: Rect, rect2: Rect): Int {
            return when (direction) {
                View.FOCUS_LEFT,
                View.FOCUS_RIGHT -> abs((rect1.top + rect1.height() / 2) - (rect2.top + rect2.height() / 2))
                View.FOCUS_UP,
                View.FOCUS_DOWN -> abs((rect1.left + rect1.width() / 2) - (rect2.left + rect2.width() / 2))
                else -> throw IllegalArgumentException(
                    "direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Gap between the source's leading edge and the destination's near edge in the search
         * direction: for a right search, source right 100 and destination left 130 give 30.
         */
        @JvmStatic
        fun majorAxisDistance(direction: Int, source: Rect, dest: Rect): Int {
            val distance = when (direction) {
                View.FOCUS_LEFT -> source.left - dest.right
                View.FOCUS_UP -> source.top - dest.bottom
                View.FOCUS_RIGHT -> dest.left - source.right
                View.FOCUS_DOWN -> dest.top - source.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // Overlapping rectangles give a negative gap, so it is clamped to 0: destination left
            // 90 gives -10, returned as 0.
            return max(0, distance)
        }

        /**
         * Validates a half-open range [start, end) against size, with end equal to size allowed.
         * Bounds are checked before order: start 0, end 6, size 5 throws
         * IndexOutOfBoundsException, while start 3, end 2, size 5 throws IllegalArgumentException.
         */
        @JvmStatic
        fun checkRange(start: Int, end: Int, size: Int) {
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                throw IllegalArgumentException(
                    "fromIndex: $start > toIndex: $end"
                )
            }
        }

        /**
         * Accepts 0 through size - 1, so a size of 0 rejects every index.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Also accepts index equal to size, the position just past the last element, so a size of
         * 0 accepts only 0.
         */
        @JvmStatic
        fun checkPosition(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Tells whether candidateRect lies in the search direction from srcRect. For a left search
         * with source left 100, right 200: a candidate from 50 to 150 qualifies since 200 > 150
         * and 100 > 50, but one starting at 120 fails because 100 > 120 is false.
         */
        @JvmStatic
        fun isCandidate(direction: Int, srcRect: Rect, candidateRect: Rect): Boolean {
            return when (direction) {
                View.FOCUS_LEFT -> (srcRect.right > candidateRect.right
                        || srcRect.left >= candidateRect.right) && srcRect.left > candidateRect.left
                View.FOCUS_RIGHT -> (srcRect.left < candidateRect.left
                        || srcRect.right <= candidateRect.left) && srcRect.right < candidateRect.right
                View.FOCUS_UP -> (srcRect.bottom > candidateRect.bottom
                        || srcRect.top >= candidateRect.bottom) && srcRect.top > candidateRect.top
                View.FOCUS_DOWN -> (srcRect.top < candidateRect.top
                        || srcRect.bottom <= candidateRect.top) && srcRect.bottom < candidateRect.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        /**
         * Decides whether rect1 beats rect2 as the next focus target from srcRect, and returns
         * true only when rect1 lies in the source's beam and rect2 does not.
         */
        @JvmStatic
        fun isBetterCandidate(
            direction: Int,
            srcRect: Rect,
            rect1: Rect,
            rect2: Rect
        ): Boolean {
            val rect1InSrcBeam = beamsOverlap(direction, srcRect, rect1)
            val rect2InSrcBeam = beamsOverlap(direction, srcRect, rect2)
            // If both or neither are in the beam, or only rect2 is, the answer is false.
            if (rect2InSrcBeam || !rect1InSrcBeam) {
                return false
            }

            // rect2 does not lie entirely in the search direction, so rect1 wins
            val rect2NotInDirectionOfSearch = when (direction) {
                View.FOCUS_LEFT -> srcRect.left < rect2.right
                View.FOCUS_UP -> srcRect.top < rect2.bottom
                View.FOCUS_RIGHT -> srcRect.right > rect2.left
                View.FOCUS_DOWN -> srcRect.bottom > rect2.top
                else -> throw IllegalArgumentException(
                    "direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (rect2NotInDirectionOfSearch) {
                return true
            }

            // Left and right searches stop here with true, so the far-edge comparison below only
            // decides up and down searches.
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                return true
            }

            val farEdgeDistance = when (direction) {
                View.FOCUS_LEFT -> srcRect.left - rect2.left
                View.FOCUS_UP -> srcRect.top - rect2.top
                View.FOCUS_RIGHT -> rect2.right - srcRect.right
                View.FOCUS_DOWN -> rect2.bottom - srcRect.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of "
                            + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            // For a down search with source bottom 100, rect1 top 120 is 20 away and rect2 bottom
            // 160 gives a far edge of 60, so rect1 wins; with rect1 top 200 the distance 100
            // loses. max(1, ...) keeps the threshold at least 1, so a touching rect1 at distance 0
            // still wins when the far-edge value is 0 or negative.
            return majorAxisDistance(direction, srcRect, rect1) < max(1, farEdgeDistance)
        }
    }
}
