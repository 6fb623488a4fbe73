/*
 * Gathers shared helpers and Compose screens: small set builders, a Retrofit error converter,
 * mappers from domain return and collection models to UI models, and screen-level composables. The
 * mappers build ReturnUiModel and CollectionUiModel values and compute hour and day counts from
 * the device clock at the moment they are called. toCollectionUiModels then sorts the mapped
 * collections and wraps them for lists. Most screens collect a view model's uiState, start a
 * LaunchedEffect keyed on that view model to handle one-off events, and send user input back as
 * actions or callbacks. Dialogs and buttons wrap shared content composables and add test tags,
 * theme sizes and string resources.
 */
package app.compat2

import android.util.Patterns
import android.widget.CalendarView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.Scaffold as MaterialScaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import apierrors.ApiErrorCode
import callbacks.Callbacks
import changedate.CollectionChangeDateState
import collections.*
import com.gardato.android.presentation.features.account.delete.DeleteAccountViewModel
import com.gardato.android.presentation.features.home.models.CarrierUiModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.home.models.EcommerceUiModel
import com.gardato.android.presentation.features.home.models.ReturnUiModel
import com.gardato.android.presentation.features.lock.ble.open.OpenViewModel
import com.gardato.android.presentation.features.password.change.ChangePasswordViewModel
import com.gardato.common.domain.exceptions.APIError
import com.gardato.common.domain.exceptions.NetworkException
import com.squareup.moshi.Moshi
import components.*
import country.*
import customercare.*
import deleteaccount.*
import design.AppTheme
import dialogs.*
import email.UpdateEmailAction
import failure.*
import fields.AppTextField
import forms.DeleteAccountFormContent
import home.CollectionItemUiModel
import home.ReturnStatusUiModel
import kotlin.collections.builders.SetBuilder
import location.*
import lockble.*
import lockopen.*
import palette.TextPrimary
import password.handleChangePasswordEvents
import retrofit2.HttpException
import returns.ReturnDetail
import returns.ReturnStatus
import screens.*
import theme.Dimens
import theme.Primary
import theme.Styles
import welcome.CountryNavigation
import welcome.countrySelectionGraph
import widgets.*
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Collections
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Gives Callbacks implementers empty onStart and onStop bodies, so a subclass overrides only the
 * hooks it needs.
 */
abstract class ComposableScreens : Callbacks {
    override fun onStart() {}

    override fun onStop() {}
}

var emptyString: String = ""

/**
 * Returns an immutable one-element set from Collections.singleton; adding to it throws.
 */
fun <T> singletonSet(t: T): Set<T> = Collections.singleton(t)

/**
 * Duplicates collapse through toSet, so setOfElements(1, 1, 2) gives {1, 2}. A call with no
 * arguments returns the shared emptySet() instead of building a new set.
 */
fun <T> setOfElements(vararg element: T): Set<T> = if (element.isNotEmpty()) element.toSet() else emptySet()

// Freezes the builder; an empty builder yields the shared empty set.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun <E> trimSetBuilder(builder: SetBuilder<E>): Set<E> = builder.build()

/**
 * Ignores its name and returns floating action button elevations of 6 dp default, 12 dp pressed, 8
 * dp hovered and 8 dp focused, in the order of the positional parameters of
 * FloatingActionButtonDefaults.elevation.
 */
@Composable
fun rememberCornerShape(): FloatingActionButtonElevation =
    FloatingActionButtonDefaults.elevation(6.dp, 12.dp, 8.dp, 8.dp)

/**
 * Reads the current value of a composition local whose default factory builds a Styles(). The
 * factory's value applies whenever no provider for this exact local is in scope.
 */
@Composable
fun currentStyle(): Styles = compositionLocalOf { Styles() }.current

/**
 * Works like currentStyle, but the local's default factory builds a Dimens().
 */
@Composable
fun currentSizes(): Dimens = compositionLocalOf { Dimens() }.current

/**
 * Converts a Retrofit HttpException into a NetworkException that carries the HTTP status and an
 * ApiErrorCode. Any other Throwable is returned unchanged.
 */
fun Throwable.toNetworkError(): Throwable {
    if (this is HttpException) {
        val errorBody = response()?.errorBody()
        if (errorBody != null) {
            // The error body stream can be read only once. The text is therefore kept in body so
            // the catch branch below can reuse it.
            val body = errorBody.string()
            return try {
                val code = code()
                val message = message
                // Parses the body as APIError JSON. Malformed JSON throws here and ends in the
                // RuntimeException branch, with the raw body text as its message.
                val error = Moshi.Builder().build().adapter(APIError::class.java).fromJson(body)
                val errorCode = error?.code
                var enumCode = ApiErrorCode.UNKNOWN
                if (errorCode != null) {
                    // Matches the server code to an enum value without regard to case or
                    // surrounding whitespace. For example, " not_found " matches NOT_FOUND if that
                    // value exists. If nothing matches, or the code is null, the result stays
                    // UNKNOWN.
                    for (value in ApiErrorCode.values()) {
                        if (value.toString().uppercase(Locale.ROOT).trim() == errorCode.uppercase(Locale.ROOT).trim()) {
                            enumCode = value
                            break
                        }
                    }
                }
                NetworkException(code, enumCode, message)
            } catch (ex: Exception) {
                // Reached when parsing fails. The caller then gets a plain RuntimeException
                // instead of a NetworkException, so its HTTP status is not kept.
                RuntimeException(body)
            }
        }
        // Reached only when the response or its error body is null. The status code is kept and
        // the error code is UNKNOWN.
        val message = message
        return NetworkException(code(), ApiErrorCode.UNKNOWN, message)
    }
    return this
}

fun ReturnDetail.toReturnUiModel(): ReturnUiModel {
    // The carrier id is fixed at 0L because ReturnDetail supplies only a carrier name.
    val carrier = CarrierUiModel(0L, carrierName)
    // The when is exhaustive over ReturnStatus, so a new enum value stops compilation until it is
    // mapped here.
    val status = when (status) {
        ReturnStatus.CREATED -> ReturnStatusUiModel.Created
        ReturnStatus.PENDING -> ReturnStatusUiModel.Pending
        ReturnStatus.EXPIRED -> ReturnStatusUiModel.Expired
        ReturnStatus.DELIVERED -> ReturnStatusUiModel.Delivered
        ReturnStatus.COLLECTED -> ReturnStatusUiModel.Collected
    }
    // Once expireAt has passed, remainingTime is null. Otherwise it is the number of whole hours
    // left, truncated: 5 h 59 min left gives 5, and under one hour gives 0.
    val remainingTime = if (LocalDateTime.now().isAfter(expireAt)) {
        null
    } else {
        ChronoUnit.HOURS.between(LocalDateTime.now(), expireAt)
    }
    // Both boxId and ecommerceModel are null when the detail has no box or no ecommerce.
    val boxId = box?.id?.toString()
    val ecommerceModel = ecommerce?.let { EcommerceUiModel(it.id) }
    return ReturnUiModel(id, carrier, ecommerceModel, ecommerceId, remainingTime, status, boxId)
}

/**
 * OPENED and CANCELED both map to ERROR, so the UI cannot tell them apart. The mapping is
 * exhaustive, so a new CollectionStatus value must be added here.
 */
fun CollectionStatus.toCollectionStatusUiModel(): CollectionStatusUiModel = when (this) {
    CollectionStatus.PENDING -> CollectionStatusUiModel.PENDING
    CollectionStatus.URGENT -> CollectionStatusUiModel.URGENT
    CollectionStatus.EXPIRED -> CollectionStatusUiModel.EXPIRED
    CollectionStatus.POSTPONED -> CollectionStatusUiModel.POSTPONED
    CollectionStatus.FINISHED -> CollectionStatusUiModel.FINISHED
    CollectionStatus.OPENED -> CollectionStatusUiModel.ERROR
    CollectionStatus.CANCELED -> CollectionStatusUiModel.ERROR
}

fun CollectionDetailDomainModel.toCollectionUiModel(): CollectionUiModel {
    val pendingAt = pendingAt
    // Counts whole days from pendingAt to now. A pendingAt 3 days 20 hours ago gives 3, and a
    // future pendingAt gives a negative count. A null pendingAt gives -1.
    val remainingDays = if (pendingAt != null) ChronoUnit.DAYS.between(pendingAt, OffsetDateTime.now()).toInt() else -1
    val finishedAt = finishedAt
    // The end time is finishedAt converted to local date-time in the device's zone. Without
    // finishedAt it is seven days after pendingAt, and it is null when both are null.
    val collectionEnd = if (finishedAt != null) {
        Instant.ofEpochMilli(finishedAt.time).atZone(ZoneId.systemDefault()).toLocalDateTime()
    } else {
        pendingAt?.plusDays(7)
    }
    return CollectionUiModel(
        id = id,
        boxCode = box.code,
        boxName = box.name,
        lockId = box.lock.id,
        deviceId = box.id,
        locationName = box.name,
        country = location?.code ?: box.locationCode,
        countryName = location?.address,
        controlMethods = box.lock.controlMethods,
        remainingDays = remainingDays,
        pendingAt = pendingAt,
        status = status.toCollectionStatusUiModel(),
        finishedAt = finishedAt,
        collectionDatetimeEnd = collectionEnd,
        lastUpdate = lastUpdate,
        carrier = carrier?.let { CarrierUiModel(it.id, it.name) },
        trackingId = trackingId,
        collectSide = box.code == 99,
        canReopen = canReopen,
        bleMac = box.lock.bleMac,
        bleSsid = box.lock.bleSsid
    )
}

/**
 * Builds the lighter list-item form of a collection. countryName and bleMac are always null and
 * canReopen is always false. The end time comes straight from expirationDate instead of being
 * derived.
 */
fun CollectionDomainModel.toCollectionItemUiModel(): CollectionUiModel {
    val pendingAt = pendingAt
    val remainingDays = if (pendingAt != null) ChronoUnit.DAYS.between(pendingAt, OffsetDateTime.now()).toInt() else -1
    return CollectionUiModel(
        id = id,
        boxCode = box.code,
        boxName = boxName,
        lockId = box.lock.id,
        deviceId = box.id,
        locationName = box.name,
        country = box.locationCode,
        countryName = null,
        controlMethods = box.lock.controlMethods,
        remainingDays = remainingDays,
        pendingAt = this.pendingAt,
        status = status.toCollectionStatusUiModel(),
        finishedAt = finishedAt,
        collectionDatetimeEnd = expirationDate,
        lastUpdate = lastUpdate,
        carrier = carrier?.let { CarrierUiModel(it.id, it.name) },
        trackingId = trackingId,
        collectSide = box.code == 99,
        canReopen = false,
        bleMac = null,
        bleSsid = box.lock.bleSsid
    )
}

/**
 * Maps each collection, sorts by pendingAt with the newest first, and wraps each in a
 * CollectionItemUiModel inside a mutable ArrayList. compareByDescending puts null pendingAt values
 * last, so dates of the 3rd, null and the 5th come out as 5th, 3rd, null.
 */
fun List<CollectionDomainModel>.toCollectionUiModels(): ArrayList<CollectionItemUiModel> =
    map { it.toCollectionItemUiModel() }
        .sortedWith(compareByDescending { it.pendingAt })
        .mapTo(ArrayList()) { CollectionItemUiModel(it) }

@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel,
    navigateBack: () -> Unit,
    navigateSuccess: () -> Unit
) {
    // The context is captured during composition because the event handler in the effect runs
    // outside composition and cannot read LocalContext.
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val state by viewModel.uiState.collectAsState()
    // Keyed on viewModel, so event handling starts once and restarts only when a different view
    // model instance is passed.
    LaunchedEffect(viewModel) {
        handleChangePasswordEvents(viewModel, snackbarHostState, context, navigateSuccess)
    }
    // Every action is forwarded together with navigateBack, so the view model decides when to
    // leave the screen.
    ChangePasswordContent(state, snackbarHostState, onAction = { action -> viewModel.onAction(action, navigateBack) })
}

@Composable
fun DatePickerDialog(
    modifier: Modifier = Modifier,
    state: CollectionChangeDateState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    onDateSelected: (Date) -> Unit
) {
    Column(modifier) {
        Text(
            text = stringResource(2132018146),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentSizes().spacingMedium)
                .padding(horizontal = currentSizes().screenPadding),
            color = TextPrimary,
            style = MaterialTheme.typography.body2
        )
        // Shows the currently chosen date as day/month/year in the default locale's calendar
        // digits.
        Text(
            text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(state.date),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = currentSizes().spacingMedium)
                .padding(horizontal = currentSizes().screenPadding),
            color = TextPrimary,
            style = MaterialTheme.typography.h4
        )
        Divider()
        // CalendarView receives its start date only in the factory. Later changes to state.date do
        // not move the calendar, which keeps the user's own scrolling in place.
        AndroidView(
            factory = { context -> CalendarView(context).apply { date = state.date.time } },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                view.setOnDateChangeListener { _, year, month, day ->
                    onDateSelected(GregorianCalendar(year, month, day).time)
                }
            }
        )
        Divider()
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = currentSizes().spacingExtraLarge)
                .padding(horizontal = currentSizes().spacingLarge)
        ) {
            TextActionButton(
                text = stringResource(2132017242).uppercase(Locale.ROOT),
                onClick = onCancel,
                modifier = Modifier.align(Alignment.CenterVertically).testTag("TestTagButtonCancel")
            )
            // Confirm is enabled only when state.isConfirmEnabled is true, while Cancel is always
            // enabled. Both labels are upper-cased with Locale.ROOT, so the result does not depend
            // on the device language.
            TextActionButton(
                text = stringResource(2132017341).uppercase(Locale.ROOT),
                onClick = onConfirm,
                modifier = Modifier.align(Alignment.CenterVertically).testTag("TestTagButtonConfirm"),
                enabled = state.isConfirmEnabled
            )
        }
    }
}

@Composable
fun CollectionItem(
    modifier: Modifier = Modifier,
    collection: CollectionUiModel,
    onClick: () -> Unit
) {
    // The whole card is clickable, with the theme's border and background, and the body is drawn
    // by CollectionItemContent.
    Card(
        onClick = onClick,
        modifier = modifier.testTag("CollectionItemTestTag"),
        border = BorderStroke(AppTheme.dimens.borderWidth, AppTheme.colors.border.primary),
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.background.primary)
    ) {
        CollectionItemContent(collection)
    }
}

@Composable
fun ContentScreen(
    state: CountrySelectionUiState,
    onAction: (CountrySelectionAction) -> Unit,
    snackbarHostState: SnackbarHostState = SnackbarHostState()
) {
    // Search text lives in this screen's composition and is handed to the top bar. The content
    // receives only state and onAction.
    val searchText = remember { mutableStateOf("") }
    // System back is turned into a Back action. remember(onAction) keeps one lambda for as long as
    // onAction stays the same.
    BackHandler(onBack = remember(onAction) { { onAction(CountrySelectionAction.Back) } })
    Scaffold(
        topBar = { CountrySelectionTopBar(searchText, onAction) },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        CountrySelectionContent(state, onAction, padding)
    }
}

@Composable
fun CustomerCareScreen(onBack: () -> Unit, onMakeCall: (String) -> Unit) {
    // The context is read here and passed down so CustomerCareContent can use it when handling
    // calls.
    val context = LocalContext.current
    BackHandler(onBack = onBack)
    Scaffold(
        modifier = Modifier.fillMaxSize().testTag("TestTagCustomerCareScreen"),
        topBar = { CustomerCareTopBar(onBack) }
    ) { padding ->
        CustomerCareContent(padding, onMakeCall, context)
    }
}

@Composable
fun DeleteAccountScreen(
    viewModel: DeleteAccountViewModel,
    onBack: () -> Unit,
    onExit: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    // The screen starts in the form state with a null selection until the view model emits.
    val state by viewModel.uiState.collectAsState(initial = DeleteAccountFormState(null))
    // The message is resolved during composition because stringResource cannot be called inside
    // the effect's coroutine.
    val message = stringResource(2132017432)
    LaunchedEffect(viewModel) {
        handleDeleteAccountEvents(viewModel, onExit, scaffoldState, message)
    }
    // The screen is chosen from the state subtype: form, error with retry, or confirmation. Any
    // other state draws nothing.
    when (val current = state) {
        is DeleteAccountFormState -> DeleteAccountFormContent(
            scaffoldState,
            current,
            { reason -> viewModel.onReasonSelected(reason) },
            { viewModel.deleteAccount() },
            onBack
        )
        is DeleteAccountErrorState -> DeleteAccountErrorContent(
            scaffoldState,
            current.error,
            { viewModel.retry() },
            onBack
        )
        is DeleteAccountConfirmState -> DeleteAccountConfirmContent(scaffoldState) { viewModel.confirmDeletion() }
        else -> {}
    }
}

@Composable
fun UpdateEmailScreen(onAction: (UpdateEmailAction) -> Unit) {
    // The typed email lives only in this composable and is lost when it leaves composition.
    var email by remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(AppTheme.dimens.spacing)
        ) {
            // An empty field is never shown as an error; only non-empty text that fails the
            // platform email pattern is. For example, "a@" shows the error and "" does not.
            val isError = email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()
            val errorMessage = if (email.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                stringResource(2132017423)
            } else {
                null
            }
            AppTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.spacing)
                    .testTag("TestTagUpdateEmailTextField"),
                value = email,
                errorMessage = errorMessage,
                label = stringResource(2132017420),
                onValueChange = remember { { value: String -> email = value } },
                isError = isError
            )
        }
        Box(
            Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.spacing)
        ) {
            // Save is enabled only when the whole text matches the email pattern, so an empty
            // field disables it. The click lambda reads email through the state delegate, so it
            // sends the value present at click time, not the value at the time it was remembered.
            PrimaryButton(
                onClick = remember(onAction) { { onAction(UpdateEmailAction.Save(email)) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = Patterns.EMAIL_ADDRESS.matcher(email).matches(),
                text = stringResource(2132017975)
            )
        }
    }
}

@Composable
fun ListDivider() {
    // A light gray full-width divider placed a small theme gap below the item above it.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = currentSizes().spacingSmall),
        color = Color.LightGray
    )
}

@Composable
fun HowToReturnButton(onShowExplanationInfo: () -> Unit, modifier: Modifier = Modifier) {
    // Fills the available width, and its label is upper-cased with Locale.ROOT.
    SecondaryButton(
        onClick = onShowExplanationInfo,
        modifier = modifier.fillMaxWidth().testTag("HowToReturnButtonTestTag"),
        text = stringResource(2132017497).uppercase(Locale.ROOT)
    )
}

@Composable
fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Dismissing the dialog by tapping outside it or pressing back calls onDismiss, the same as
    // the content's own dismiss path.
    Dialog(onDismissRequest = onDismiss) {
        ConfirmDialogContent(onConfirm, onDismiss)
    }
}

@Composable
fun LocationSelectionScreen(
    state: LocationSelectionUiState,
    onAction: (LocationSelectionAction) -> Unit,
    snackbarHostState: SnackbarHostState = SnackbarHostState()
) {
    // System back becomes LocationSelectionAction.Back, so the owner of onAction decides where
    // navigation goes.
    BackHandler(onBack = remember(onAction) { { onAction(LocationSelectionAction.Back) } })
    Scaffold(
        modifier = Modifier.testTag("TestTagLocationSelection"),
        topBar = { LocationSelectionTopBar(onAction) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = AppTheme.colors.background.primary
    ) { padding ->
        LocationSelectionContent(state, onAction, padding)
    }
}

@Composable
fun OpenScreen(
    model: OpenViewModel = hiltViewModel(),
    navigateToBack: () -> Unit,
    navigateToReview: () -> Unit,
    navigateToNotPickUp: () -> Unit,
    navigateToOpenKeypad: () -> Unit,
    navigateToChat: () -> Unit,
    navigateToPermissions: () -> Unit
) {
    val state by model.uiState.collectAsState()
    // Event handling for navigation is launched before the collection is started below. Both
    // effects are keyed on the model, so each runs once per model instance.
    LaunchedEffect(model) {
        handleOpenEvents(
            model,
            navigateToOpenKeypad,
            navigateToReview,
            navigateToNotPickUp,
            navigateToBack,
            navigateToChat,
            navigateToPermissions
        )
    }
    // The loading and error content composables are both called on every composition and receive
    // the same state. Close and retry clicks go to the model.
    OpenLoadingContent(state, model.collection.lockerNumber, { model.onCloseClick() })
    OpenErrorContent(state) { model.onRetryClick() }
    // Starts the collection once per model instance. A recomposition with the same model does not
    // call it again.
    LaunchedEffect(model) { model.startCollection() }
}

@Composable
fun LockBlePermissionScreen(
    state: LockBleUiState,
    onContinueOnBoarding: () -> Unit,
    onRequestEnableBluetooth: () -> Unit,
    navigateToSettings: () -> Unit,
    navigateToKeypad: () -> Unit,
    navigateToBack: () -> Unit,
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    BackHandler(onBack = navigateToBack)
    // Uses the Material 2 Scaffold here because the ScaffoldState parameter belongs to that
    // library, unlike the Material 3 Scaffold used by the other screens.
    MaterialScaffold(
        modifier = Modifier.fillMaxSize().testTag("LockBlePermissionScreenTestTag"),
        scaffoldState = scaffoldState,
        topBar = { LockBleTopBar(navigateToBack) }
    ) { padding ->
        LockBlePermissionContent(
            state,
            onContinueOnBoarding,
            onRequestEnableBluetooth,
            navigateToKeypad,
            navigateToSettings,
            padding
        )
    }
}

@Composable
fun OpenWithBleDialog(
    onOpenWithBle: () -> Unit,
    onTryOtherCode: () -> Unit,
    onDismiss: () -> Unit
) {
    // The scroll state is remembered in the caller's composition and passed into the dialog
    // content.
    val scrollState = rememberScrollState()
    // usePlatformDefaultWidth = false stops the platform from limiting the dialog width, so the
    // content sets its own size.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        OpenWithBleDialogContent(onDismiss, scrollState, onOpenWithBle, onTryOtherCode)
    }
}

@Composable
fun ConfirmationDialog(onSure: () -> Unit, onNotSure: (Boolean) -> Unit) {
    // Dismissing the dialog is reported as onNotSure(false). The remembered lambda changes only
    // when onNotSure changes.
    val onDismiss = remember(onNotSure) { { onNotSure(false) } }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        NotSureDialogContent(onNotSure, onSure)
    }
}

@Composable
fun CountrySelectionScreen(
    countryCode: String?,
    locationId: Long?,
    onSelectCountry: (String) -> Unit,
    navigateToHome: () -> Unit,
    openLink: (String) -> Unit
) {
    // The country flow gets its own nav controller, separate from the caller's. The graph starts
    // at CountryNavigation.start and receives the preselected country and location.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = CountryNavigation.start.route) {
        countrySelectionGraph(navController, navigateToHome, openLink, onSelectCountry, locationId, countryCode)
    }
}

@Composable
fun ErrorScreen(state: ErrorUiState, onTryAgain: () -> Unit) {
    // The error content sits in a ContentCard, spaced with the theme sizes.
    ContentCard(
        modifier = Modifier.padding(bottom = currentSizes().spacingLarge),
        spacing = currentSizes().spacingMedium
    ) {
        ErrorContent(state, onTryAgain)
    }
}

@Composable
fun TermsAndConditions(onOpenLink: (String) -> Unit) {
    // Each LinkText maps one visible link label to its URL. Taps go to onOpenLink with the URL
    // from the map.
    val termsLink = stringResource(2132017916)
    val termsUrl = stringResource(2132018113)
    LinkText(
        modifier = Modifier
            .padding(top = currentSizes().spacingSmall)
            .testTag("PersonalInformationTerms1TestTag"),
        textRes = 2132017917,
        links = mapOf(termsLink to termsUrl),
        style = MaterialTheme.typography.body2,
        onOpenLink = onOpenLink
    )
    val policyLink = stringResource(2132018048)
    val policyUrl = stringResource(2132018115)
    LinkText(
        modifier = Modifier
            .padding(top = currentSizes().spacingSmall)
            .testTag("PersonalInformationTerms2TestTag"),
        textRes = 2132017358,
        links = mapOf(policyLink to policyUrl),
        style = MaterialTheme.typography.body2,
        onOpenLink = onOpenLink
    )
}

@Composable
fun CollectionStatusLabel(
    modifier: Modifier = Modifier,
    status: CollectionStatusUiModel,
    text: String
) {
    // Only POSTPONED, PENDING and URGENT show the text. EXPIRED, FINISHED and ERROR show a spacer
    // one theme spacing tall in its place.
    when (status) {
        CollectionStatusUiModel.POSTPONED,
        CollectionStatusUiModel.PENDING,
        CollectionStatusUiModel.URGENT -> {
            val style = AppTheme.typography.caption
            Material3Text(
                text = text,
                modifier = modifier,
                color = AppTheme.colors.text.primary,
                style = style
            )
        }
        else -> Spacer(Modifier.height(AppTheme.dimens.spacing))
    }
}

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // The spinner is centered in a full-width box, so its height follows the indicator.
    Box(modifier.fillMaxWidth()) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = Primary
        )
    }
}

@Composable
fun IconButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The click goes to the header button, which always shows HeaderIcon as its content.
    HeaderIconButton(onClick = onClick, modifier = modifier) {
        HeaderIcon()
    }
}
