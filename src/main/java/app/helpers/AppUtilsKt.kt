/*
 * Collects free-standing helpers used across the app: cached perf-logging and log-tag utilities,
 * fragment navigation and result passing through back-stack saved state, intent builders for
 * settings, the store and custom tabs, text-field icon tinting and theme attribute lookups,
 * argument checks, a byte decoder that turns received packets into event models, reflective
 * Bluetooth GATT creation and connection, and several composable UI functions. The composables
 * share one pattern: open a restart group, fold per-argument change bits into a dirty mask, skip
 * the body when nothing changed, and register a restarter that re-invokes them with the same
 * arguments. The fragment helpers do nothing unless the fragment is added.
 */
package app.helpers

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import barcode.CodeFormat
import barcode.ScanListener
import ble.GattCallback
import blocks.FunctionBlock
import boxes.BoxPolicies
import buttons.IconButtonRestarter
import channels.ReceivingChannel
import clicks.ClickInvoker
import clicks.ToggleRestarter
import collect.BaseImmutableSet
import collect.FlagIterator
import collect.FlagSet
import colors.ColorValues
import com.gardato.android.presentation.common.base.BaseComposeFragment
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import common.CommonFunctions
import composables.ComposeHelpers
import contextcompat.ContextCompatState
import country.CountryModel
import di.ApplicationComponent
import dialogs.EnvironmentDialogContent
import drawables.DrawableWraps
import entrypoint.FragmentContextFixEntryPoint
import entrypoints.EntryPointLookup
import errors.ByteParseException
import events.NetworkEvent
import events.NetworkEventInBuilder
import events.NetworkEvents
import events.UnrecognizedNetworkEvent
import events.Unknow
import events.XBEventIn
import fields.TextFieldRestarter
import flows.ThrowingCollector
import flows.ValueCollector
import formatting.TextFormat
import icons.IconRes
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Locale
import jobs.ActiveJob
import keyhash.KeyHashUpdater
import labels.FieldLabel
import lambdas.ComposableLambdas
import material.FieldColors
import material.FieldDefaults
import material.IconViews
import material.SelectionColors
import material.SelectionColorsLocal
import material.TextFields
import model.EventModel
import modifiers.ModifierMaterializer
import navigation.BackStackEntry
import navigation.Direction
import nodes.UiNodeSetters
import observers.ObserverAdapter
import outline.ConvexPathSetter
import outline.OutlinePathSetter
import perf.PerfLogger
import producers.BlockProducer
import resources.PainterResources
import restart.DialogRestarter
import results.ResultObserver
import runtime.MutableValue
import runtime.NodeApplier
import runtime.Sentinels
import runtime.StructuralPolicy
import runtime.UiComposer
import runtime.UiComposerImpl
import scaling.ScaleMode
import scan.ScannerConfig
import scanimpl.DefaultScannerFactory
import scanning.ScannerFactory
import scanresults.ResultForwarder
import shapes.Shapes
import support.NavControllers
import tabs.TabIntentBuilder
import text.TextAppearance
import textinput.InputActions
import textinput.InputOptions
import textutil.StringFunctions
import theme.AppColors
import theme.AppTypography
import theme.ColorsLocal
import theme.Dimens
import design.theme.ThemeColors
import theme.TypographyLocal
import tint.TintHelper
import transform.InputTransformation
import transform.NoTransformation
import ui.Alignments
import ui.ElementModifier
import ui.EmptyModifier
import updaters.NodeUpdater
import util.ChannelFunctions
import util.SupportFunctions
import viewcompat.ViewCompatState

@JvmField
var stringCache: Array<String>? = null

//PERF LOG

@JvmField
var perfLogcatEnabled: Boolean? = null

/**
 * Reads the boolean meta-data key from the app's manifest and memoizes it in perfLogcatEnabled, so
 * later calls return without touching PackageManager. An absent key inside an existing bundle
 * yields false and is cached. An unknown package, or a manifest with no meta-data bundle at all
 * (getBoolean on a null bundle throws NullPointerException), is logged and returns false without
 * caching, so the lookup is repeated on the next call.
 */
fun isPerfLogcatEnabled(context: Context): Boolean {
    // Null means not yet resolved; a cached false returns here just as a cached true does.
    perfLogcatEnabled?.let { return it }

    return try {
        val enabled = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        ).metaData.getBoolean("firebase_performance_logcat_enabled", false)
        perfLogcatEnabled = enabled
        enabled
    } catch (e: PackageManager.NameNotFoundException) {
        PerfLogger.getInstance().log("No perf logcat meta data found ${e.message}")
        false
    } catch (e: NullPointerException) {
        PerfLogger.getInstance().log("No perf logcat meta data found ${e.message}")
        false
    }
}

// Below API 26 log tags are limited to 23 characters.
fun getLogTag(tag: String): String {
    // Example: tag "ConnectionManager" gives "TRuntime.ConnectionManager", 26 characters, which is
    // cut to its first 23, "TRuntime.ConnectionMana", on older releases. From API 26 the full
    // prefixed tag is returned, however long.
    if (Build.VERSION.SDK_INT < 26) {
        val fullTag = "TRuntime.$tag"
        return if (fullTag.length > 23) fullTag.substring(0, 23) else fullTag
    }
    return "TRuntime.$tag"
}

/**
 * The format is applied only after Log.isLoggable passes, so disabled debug logging costs no
 * string formatting. Log.isLoggable rejects tags longer than 23 characters before API 26, which is
 * why the shortened tag from getLogTag is used for both the check and the write.
 */
fun logDebug(tag: String, format: String, arg: Any?) {
    val logTag = getLogTag(tag)
    if (Log.isLoggable(logTag, Log.DEBUG)) {
        Log.d(logTag, String.format(format, arg))
    }
}

/**
 * Same gate as logDebug at ERROR level; the exception goes to Log.e as a separate argument, so its
 * stack trace is logged rather than formatted into the message.
 */
fun logError(tag: String, message: String, e: Exception) {
    val logTag = getLogTag(tag)
    if (Log.isLoggable(logTag, Log.ERROR)) {
        Log.e(logTag, message, e)
    }
}

/**
 * Builds a US-locale SimpleDateFormat from two style codes in 0 to 3, joining the date pattern and
 * the time pattern with one space. Example: dateStyle 2 and timeStyle 3 give "MMM d, yyyy h:mm a".
 * Time codes 0 and 1 share the pattern that includes the zone. Any other code throws
 * IllegalArgumentException before a formatter is created.
 */
fun createDateFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val builder = StringBuilder()
    val datePattern = when (dateStyle) {
        0 -> "EEEE, MMMM d, yyyy"
        1 -> "MMMM d, yyyy"
        2 -> "MMM d, yyyy"
        3 -> "M/d/yy"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
    }
    // append returns the same builder, so withDate and builder are one object; the time pattern is
    // appended to it in the return statement.
    val withDate = builder.append(datePattern).append(" ")
    val timePattern = when (timeStyle) {
        0, 1 -> "h:mm:ss a z"
        2 -> "h:mm:ss a"
        3 -> "h:mm a"
        else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
    }
    return SimpleDateFormat(withDate.append(timePattern).toString(), Locale.US)
}

/**
 * Looks up the component through EntryPointLookup, then reads a flag set that may hold at most one
 * Boolean: checkState fails if more than one is bound, an empty set yields true, and otherwise the
 * single bound value is returned.
 */
fun Context.checkFragmentContextFlag(): Boolean {
    // The cast throws ClassCastException when the looked-up object is not an ApplicationComponent,
    // so a wrong entry point fails here rather than later.
    EntryPointLookup.get(this, FragmentContextFixEntryPoint::class.java) as ApplicationComponent
    val cutoff = BaseImmutableSet.CUTOFF
    val flags = FlagSet.EMPTY
    SupportFunctions.checkState(flags.count <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.")
    if (flags.isEmpty()) {
        return true
    }
    return (flags.flagIterator() as FlagIterator).next() as Boolean
}

/**
 * Compares the view's resolved layout direction, which reflects inherited settings once the view
 * is attached, against RTL; a detached view may still report the default direction.
 */
fun View.isRtlLayout(): Boolean {
    val viewState = ViewCompatState.tagMap
    return layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/**
 * From Android O the intent opens the app's own notification settings page, identified by the
 * package-name extra; older releases have no such page, so it falls back to the app details screen
 * addressed by a "package:" URI built from the same package name.
 */
fun Context.createNotificationSettingsIntent(fragment: BaseComposeFragment): Intent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = "package:$packageName".toUri()
        }
    }
}

/**
 * Example: a class named ProfileFragment yields "screen_view_Profile"; take(40) cuts longer
 * results to their first 40 characters and leaves shorter ones unchanged.
 */
fun Fragment.getScreenViewName(): String {
    val fragmentName = getFragmentName()
    return ("screen_view_$fragmentName").take(40)
}

fun Fragment.getFragmentName(): String {
    // Uses the runtime class's simple name, so a subclass reports its own name; an anonymous class
    // has an empty simple name and so gives an empty result.
    return StringFunctions.replace(this::class.java.simpleName, "Fragment", "")
}

/**
 * Observes the value stored under key in the saved state of the top back-stack entry, delivering
 * it to callback through a ResultObserver bound to viewLifecycleOwner. Nothing is registered when
 * the fragment is not added, the back queue is empty or the entry has no saved state, so an early
 * call silently drops the subscription. viewLifecycleOwner throws IllegalStateException when no
 * view exists, so call this only after the view is created.
 */
fun <T : Any> Fragment.observeFragmentResult(
    key: String,
    callback: (T) -> Unit,
) {
    if (isAdded) {
        // lastOrNull gives null on an empty back queue instead of throwing, which ends the method
        // without registering anything.
        val entry = NavControllers.find(this).backQueue.lastOrNull() as BackStackEntry?
        if (entry != null) {
            val savedStateHandle = entry.savedStateHandle()
            if (savedStateHandle != null) {
                val liveData = savedStateHandle.c(false, key, null)
                val owner = viewLifecycleOwner
                val observer = ResultObserver(this, key, callback, true)
                liveData.e(owner, ObserverAdapter(3, observer))
            }
        }
    }
}

/**
 * Reads a one-shot value from the top back-stack entry: the value under key is read and then
 * cleared by writing null under the same key, so a second call returns null until a new value is
 * stored. Returns null when the fragment is not added or no entry or saved state exists.
 */
fun <T : Any> Fragment.takeFragmentResult(key: String): T? {
    if (!isAdded) return null
    val savedStateHandle = (NavControllers.find(this).backQueue.lastOrNull() as BackStackEntry?)
        ?.savedStateHandle() ?: return null
    // T is not reified, so this read is unchecked; a value of another type fails with
    // ClassCastException only where the caller uses it as T.
    val result: T? = savedStateHandle.get(key)
    savedStateHandle.e(null, key)
    return result
}

/**
 * Writes value under key into the saved state of the previous back-stack entry rather than the
 * current one; does nothing when the fragment is not added or there is no previous entry, so the
 * value is then lost without error.
 */
fun <T : Any> BaseComposeFragment.setFragmentResult(key: String, value: T) {
    if (!isAdded) return
    NavControllers.find(this)
        .previousEntry()
        ?.savedStateHandle()
        ?.e(value, key)
}

/**
 * The isAdded guard keeps the nav-controller lookup from running for a fragment that is not
 * attached.
 */
fun Fragment.navigateToDirection(direction: Direction) {
    if (!isAdded) return
    SupportFunctions.navigate(NavControllers.find(this), direction)
}

/**
 * First targets the Play Store app directly with a market: URI restricted to its package; when no
 * activity can handle that, startActivity throws ActivityNotFoundException and the same listing is
 * opened as a web page in any app that handles the https URI. An exception from the fallback start
 * is not caught and reaches the caller.
 */
fun BaseComposeFragment.openPlayStore(appId: String) {
    try {
        val intent = Intent(
            Intent.ACTION_VIEW,
            "market://details?id=$appId".toUri()
        )
        intent.setPackage("com.android.vending")
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val playStoreUrl = "https://play.google.com/store/apps/details?id=$appId"
        startActivity(Intent(Intent.ACTION_VIEW, playStoreUrl.toUri()))
    }
}

/**
 * Builds a custom-tabs intent, sets its data to the URL, and starts it from the given context,
 * passing the builder's start-animation bundle as activity options; the bundle may be null, in
 * which case no options are applied.
 */
fun BaseComposeFragment.openCustomTab(context: Context, url: String) {
    val customTabsIntent = TabIntentBuilder().build()
    val uri = url.toUri()
    (customTabsIntent.intent as Intent).data = uri
    val intent = customTabsIntent.intent as Intent
    val options = customTabsIntent.startAnimationBundle as Bundle?
    val lock = ContextCompatState.lock
    context.startActivity(intent, options)
}

/**
 * Maps integer tint-mode codes to PorterDuff modes. Only 3, 5, 9, 14, 15 and 16 are recognised;
 * every other value, including negatives, returns defaultMode, which may itself be null. Example:
 * 14 gives MULTIPLY, 4 gives defaultMode.
 */
fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? {
    return when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
    }
}

/**
 * Recomputes one colour for the icon from the combined drawable state of the layout and the
 * button, then pins the icon to that colour as a non-stateful tint. It runs only when the button
 * has a drawable and the tint list is stateful; a null or single-colour tint leaves the icon
 * untouched.
 */
fun refreshIconDrawableState(layout: TextInputLayout, button: CheckableImageButton, tint: ColorStateList?) {
    val drawable = button.drawable
    if (button.drawable != null && tint != null && tint.isStateful) {
        val layoutState = layout.drawableState
        val buttonState = button.drawableState
        val length = layoutState.size
        // copyOf pads the layout state with zeros up to the combined length, and arraycopy then
        // fills the tail with the button state. Example: a layout state of 3 entries and a button
        // state of 2 give a 5-entry array with the layout entries first.
        val mergedState = layoutState.copyOf(layoutState.size + buttonState.size)
        System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
        // When no state set in the list matches the merged array, the list's default colour is
        // used.
        val color = tint.getColorForState(mergedState, tint.defaultColor)
        // mutate gives this icon its own drawable state, so the tint applied next does not spread
        // to other drawables loaded from the same resource.
        val wrapped = DrawableWraps.wrap(drawable).mutate()
        TintHelper.setTintList(wrapped, ColorStateList.valueOf(color))
        button.setImageDrawable(wrapped)
    }
}

/**
 * Applies tint and tint mode to the button's icon. A stateful tint is collapsed to the single
 * colour for the merged layout-and-button state, as in refreshIconDrawableState; otherwise the
 * list is set as given, including null. The mode is set only when non-null, so a null mode leaves
 * the drawable's current mode in place.
 */
fun applyIconTint(
    layout: TextInputLayout,
    button: CheckableImageButton,
    tint: ColorStateList?,
    tintMode: PorterDuff.Mode?,
) {
    var drawable = button.drawable
    if (drawable != null) {
        drawable = DrawableWraps.wrap(drawable).mutate()
        if (tint != null && tint.isStateful) {
            val layoutState = layout.drawableState
            val buttonState = button.drawableState
            val length = layoutState.size
            val mergedState = layoutState.copyOf(layoutState.size + buttonState.size)
            System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
            TintHelper.setTintList(drawable, ColorStateList.valueOf(tint.getColorForState(mergedState, tint.defaultColor)))
        } else {
            TintHelper.setTintList(drawable, tint)
        }
        if (tintMode != null) {
            TintHelper.setTintMode(drawable, tintMode)
        }
    }
    // Identity comparison: setImageDrawable runs only when wrapping produced a different object,
    // so an unchanged or null drawable causes no redundant image update.
    if (button.drawable !== drawable) {
        button.setImageDrawable(drawable)
    }
}

/**
 * Resolves attr against the context's theme, following references to their final value because
 * resolveRefs is true; returns null when the theme does not define the attribute.
 */
fun resolveAttribute(attr: Int, context: Context): TypedValue? {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true)) {
        return value
    }
    return null
}

fun resolveBoolean(context: Context, attr: Int, defaultValue: Boolean): Boolean {
    val value = resolveAttribute(attr, context)
    // Type 18 is TypedValue.TYPE_INT_BOOLEAN; any other type, such as a string or colour, falls
    // back to defaultValue, and a boolean attribute counts as true for any non-zero data.
    if (value != null && value.type == 18) {
        return value.data != 0
    }
    return defaultValue
}

/**
 * Like resolveAttribute but fails loudly: the message names the component and the attribute's
 * resource name. getResourceName throws Resources.NotFoundException when attr is not a valid
 * resource ID, and that exception then replaces the intended message.
 */
fun resolveOrThrow(context: Context, componentName: String, attr: Int): TypedValue {
    val value = resolveAttribute(attr, context)
    if (value == null) {
        val message = String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            componentName,
            context.resources.getResourceName(attr)
        )
        throw IllegalArgumentException(message)
    }
    return value
}

/**
 * Saturating Long-to-Int conversion. Example: 3000000000 gives Int.MAX_VALUE (2147483647),
 * -3000000000 gives Int.MIN_VALUE, and 42 passes through unchanged.
 */
fun clampToInt(value: Long): Int {
    if (value > 2147483647L) {
        return Int.MAX_VALUE
    }
    if (value < -2147483648L) {
        return Int.MIN_VALUE
    }
    return value.toInt()
}

/**
 * Derives an icon's interactivity from its listeners: it is focusable and important for
 * accessibility when it has a click listener or a long-click listener is given, but clickable and
 * pressable only with a click listener. Example: with only a long-click listener the button takes
 * focus and long presses yet is neither clickable nor pressable.
 */
fun updateIconFocusability(button: CheckableImageButton, listener: View.OnLongClickListener?) {
    val viewState = ViewCompatState.tagMap
    // hasOnClickListeners reflects listeners already set, so this must run after
    // setOnClickListener for a newly added listener to count.
    val hasOnClickListeners = button.hasOnClickListeners()
    val hasLongClickListener = listener != null
    val focusable = hasOnClickListeners || hasLongClickListener
    button.setFocusable(focusable)
    button.setClickable(hasOnClickListeners)
    button.setPressable(hasOnClickListeners)
    button.setLongClickable(hasLongClickListener)
    button.setImportantForAccessibility(
        if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    )
}

/**
 * Sets an outline to a path where the platform allows it. API 30 and above take any path. On API
 * 29 a non-convex path makes the convex setter throw IllegalArgumentException, which is swallowed
 * so the outline keeps its prior shape. Below 29 convexity is checked first and non-convex paths
 * are ignored.
 */
fun setOutlinePath(outline: Outline, path: Path) {
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 30) {
        OutlinePathSetter.setPath(outline, path)
    } else if (sdk >= 29) {
        try {
            ConvexPathSetter.setConvexPath(outline, path)
        } catch (e: IllegalArgumentException) {
            // The path cannot be applied; the outline stays unchanged.
        }
    } else if (path.isConvex) {
        ConvexPathSetter.setConvexPath(outline, path)
    }
}

/**
 * Decodes a received packet into an event model. The lookup result for position 1 picks the
 * branch: 0 or -1 hand the whole array to NetworkEventInBuilder, 1 leads to a second lookup at
 * position 2, and any other value yields Unknow. Under 1, a result of 13 leads to a third lookup
 * at position 3 whose value becomes an XBEventIn; other results go to NetworkEventInBuilder. Each
 * null lookup raises ByteParseException carrying the raw bytes.
 */
@Throws(IOException::class, ByteParseException::class)
fun parseEvent(bytes: ByteArray): EventModel {
    val cypherMask = kotlin.collections.c_2.J(1, bytes)
        ?: throw ByteParseException("Missing cypher mask", bytes)
    return when (cypherMask) {
        // Both values in this branch pass the entire array, not a slice, so NetworkEventInBuilder
        // sees the leading bytes again.
        0.toByte(),
        (-1).toByte() -> NetworkEventInBuilder(bytes)
        1.toByte() -> {
            val headerIdentifier = kotlin.collections.c_2.J(2, bytes)
                ?: throw ByteParseException("Missing event type", bytes)
            when (headerIdentifier) {
                13.toByte() -> {
                    val eventByte = kotlin.collections.c_2.J(3, bytes)
                        ?: throw ByteParseException("Missing event type", bytes)
                    // Codes 0 to 15 map one-to-one onto the named events; any other byte,
                    // including negatives because toInt keeps the sign, becomes
                    // UnrecognizedNetworkEvent holding the raw byte. Example: 7 gives
                    // EVENT_CODE_7, -3 gives UnrecognizedNetworkEvent(-3).
                    val eventEnum: NetworkEvent = when (eventByte.toInt()) {
                        0 -> NetworkEvents.EVENT_CODE_0
                        1 -> NetworkEvents.EVENT_CODE_1
                        2 -> NetworkEvents.EVENT_CODE_2
                        3 -> NetworkEvents.EVENT_CODE_3
                        4 -> NetworkEvents.EVENT_CODE_4
                        5 -> NetworkEvents.EVENT_CODE_5
                        6 -> NetworkEvents.EVENT_CODE_6
                        7 -> NetworkEvents.EVENT_CODE_7
                        8 -> NetworkEvents.EVENT_CODE_8
                        9 -> NetworkEvents.EVENT_CODE_9
                        10 -> NetworkEvents.EVENT_CODE_10
                        11 -> NetworkEvents.EVENT_CODE_11
                        12 -> NetworkEvents.EVENT_CODE_12
                        13 -> NetworkEvents.EVENT_CODE_13
                        14 -> NetworkEvents.EVENT_CODE_14
                        15 -> NetworkEvents.EVENT_CODE_15
                        else -> UnrecognizedNetworkEvent(eventByte)
                    }
                    XBEventIn(eventEnum)
                }
                else -> NetworkEventInBuilder(bytes)
            }
        }
        else -> Unknow()
    }
}

fun CountryModel.toCountryUiModel(): CountryUiModel = CountryUiModel(name, code, prefix)

/**
 * Three-state encoding for a nullable Boolean: true is 1, false is 0 and null is -1 (0xFF
 * unsigned). toBool reverses it, so every value survives a round trip.
 */
fun Boolean?.boolToByte(): Byte {
    return when (this) {
        true -> 1.toByte()
        false -> 0.toByte()
        null -> (-1).toByte()
    }
}

/**
 * Inverse of boolToByte: only 0 and 1 map to Booleans; -1 and every other byte give null, so an
 * unknown byte cannot be told apart from an encoded null.
 */
fun Byte.toBool(): Boolean? {
    return when (this) {
        0.toByte() -> false
        1.toByte() -> true
        else -> null
    }
}

/**
 * Linear search pairing keys with values by position. Only the first min(keys.size, values.size)
 * pairs are checked, and the first match wins on duplicates; a null key matches the first null
 * entry. Example: key "b" with keys [a, b] and values [x, y] returns y; a key found only beyond
 * the shorter array, or not at all, returns null.
 */
fun lookupValue(key: String?, keys: Array<String?>, values: Array<String?>): String? {
    val count = minOf(keys.size, values.size)
    for (index in 0 until count) {
        val candidate = keys[index]
        if (key == null && candidate == null || key != null && key == candidate) {
            return values[index]
        }
    }
    return null
}

/**
 * Throws IndexOutOfBoundsException unless 0 <= index < size. A negative index is reported first,
 * whatever the size; for a non-negative index, a negative size raises IllegalArgumentException
 * instead. Example: index 5 with size 3 takes the must-be-less-than-size message.
 */
fun checkIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = TextFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = TextFormat.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Validates a range start..end against size, accepting start == end and end == size. When invalid,
 * the message names the first problem found: a start outside 0..size, then an end outside 0..size,
 * and otherwise an end below start. Example: start 4, end 2, size 5 is reported as end before
 * start; start 6, size 5 goes to badPositionIndex for the start.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val message = if (start >= 0 && start <= size) {
            if (end >= 0 && end <= size) {
                TextFormat.format("end index (%s) must not be less than start index (%s)", end, start)
            } else {
                badPositionIndex(end, size, "end index")
            }
        } else {
            badPositionIndex(start, size, "start index")
        }
        throw IndexOutOfBoundsException(message)
    }
}

/**
 * Builds, without throwing, the message for a position outside 0..size; the only throwing case is
 * a non-negative index with a negative size, as IllegalArgumentException.
 */
fun badPositionIndex(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return TextFormat.format("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return TextFormat.format("%s (%s) must not be greater than size (%s)", description, index, size)
}

/**
 * Shows a dialog whose content receives two remembered mutable values, a country code starting at
 * "ES" and a host string, together with both callbacks. The values are stored in the composer's
 * remembered slots, so edits made inside the dialog survive recomposition. The body is skipped
 * when neither callback changed and the composer is skipping.
 */
fun EnvironmentDialog(changed: Int, composer: UiComposer, onDismiss: () -> Unit, onConfirm: Function1<*, *>) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(242904066)
    // Each argument owns a 3-bit slot in changed: bits 1 to 3 hold onConfirm here and bits 4 to 6
    // onDismiss. When the caller left a slot at zero, the composer compares the instance and
    // stores 4 for changed or 2 for same; a non-zero slot from the caller is used as given.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedInstance(onConfirm)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onDismiss)) 32 else 16
    }
    // 0x5b keeps bit 0 and the two lower bits of each slot's value; the result equals 18 (2 + 16)
    // only when both slots hold exactly "same" and bit 0 is clear, e.g. dirty 0x12. Only then, and
    // while the composer is skipping, is the body bypassed.
    if ((dirty and 0x5b) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceableGroup(1220371272)
        var countryValue = composerImpl.rememberedValue()
        val empty = Sentinels.EMPTY
        val policy = StructuralPolicy.INSTANCE
        // Sentinels.EMPTY marks a slot never written, so the state is created on first composition
        // only and reused on every later pass.
        if (countryValue === empty) {
            countryValue = ComposeHelpers.mutableValueOf("ES", policy)
            composerImpl.updateRememberedValue(countryValue)
        }
        val countryState = countryValue as MutableValue
        composerImpl.endGroup(false)
        composerImpl.startReplaceableGroup(1220373700)
        var hostValue = composerImpl.rememberedValue()
        if (hostValue === empty) {
            hostValue = ComposeHelpers.mutableValueOf(".api.backend.example", policy)
            composerImpl.updateRememberedValue(hostValue)
        }
        val hostState = hostValue as MutableValue
        composerImpl.endGroup(false)
        ComposeHelpers.dialog(
            onDismiss,
            null,
            ComposableLambdas.create(
                composerImpl,
                -1386111783,
                EnvironmentDialogContent(countryState, hostState, onDismiss, onConfirm, 1)
            ),
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x180,
            2
        )
    }
    // A non-null scope receives a restarter holding both callbacks and the caller's changed bits,
    // so a later recomposition of this group re-invokes the function with the same inputs.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = DialogRestarter(onConfirm, onDismiss, changed, 5)
    }
}

// Looks up BluetoothGatt's constructors by parameter count.
fun createGatt(context: Context, gattService: Any?, device: BluetoothDevice, transport: Int): BluetoothGatt {
    // Builds a BluetoothGatt through its declared constructors: the first one with four parameters
    // is tried with (context, service, device, transport); only when none exists is the first
    // three-parameter one used, without transport. If neither exists, IllegalStateException is
    // thrown. Reflection failures such as argument type mismatches or constructor exceptions
    // propagate to the caller.
    val declaredConstructors = BluetoothGatt::class.java.declaredConstructors
    var fourArgConstructor: Constructor<*>? = null
    for (candidate in declaredConstructors) {
        if (candidate.parameterTypes.size == 4) {
            fourArgConstructor = candidate
            break
        }
    }
    val gatt = if (fourArgConstructor != null) {
        fourArgConstructor.isAccessible = true
        fourArgConstructor.newInstance(context, gattService, device, transport) as BluetoothGatt
    } else {
        null
    }
    if (gatt != null) {
        return gatt
    }
    var threeArgConstructor: Constructor<*>? = null
    for (candidate in declaredConstructors) {
        if (candidate.parameterTypes.size == 3) {
            threeArgConstructor = candidate
            break
        }
    }
    if (threeArgConstructor == null) {
        throw IllegalStateException("Unsupported BluetoothGatt constructor.")
    }
    threeArgConstructor.isAccessible = true
    return threeArgConstructor.newInstance(context, gattService, device) as BluetoothGatt
}

/**
 * Invokes BluetoothGatt's connect(Boolean, BluetoothGattCallback) by reflection with true as the
 * first argument. When it returns false the gatt is closed here, so callers must not reuse it
 * after a false result; on true the caller keeps ownership and must close it later.
 */
fun connectWithCallback(gatt: BluetoothGatt, callback: GattCallback): Boolean {
    val connectMethod: Method = gatt.javaClass
        .getDeclaredMethod("connect", Boolean::class.javaObjectType, BluetoothGattCallback::class.java)
    connectMethod.isAccessible = true
    val connected = connectMethod.invoke(gatt, true, callback) as Boolean
    if (!connected) {
        gatt.close()
    }
    return connected
}

/**
 * Draws an outlined text field with optional label, hint, leading and trailing content. Each of
 * the twenty arguments before composer has a 3-bit change slot split over two masks: dirty covers
 * modifier through textStyle from changed, dirty1 covers inputOptions through colors from
 * changed1. defaultMask holds one bit per argument in declaration order, from 1 for modifier to
 * 0x80000 for colors; a set bit means the caller omitted that argument and the default chosen
 * below is used.
 */
fun FormTextField(
    modifier: ElementModifier?,
    value: String,
    hint: String?,
    label: String?,
    leadingContent: Function2<*, *, *>?,
    trailingContent: Function2<*, *, *>?,
    onValueChange: Function1<*, *>,
    labelStyle: TextAppearance?,
    hintStyle: TextAppearance?,
    textStyle: TextAppearance?,
    inputOptions: InputOptions?,
    inputActions: InputActions?,
    transformation: InputTransformation?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    isError: Boolean,
    enabled: Boolean,
    accentColor: Long,
    colors: FieldColors?,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaultMask: Int,
) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(685493559)
    var singleLineArg = singleLine
    var maxLinesArg = maxLines
    var minLinesArg = minLines
    var isErrorArg = isError
    var enabledArg = enabled
    var accentColorArg = accentColor

    val modifierDefault = defaultMask and 1
    // Slot example: an omitted modifier gets 6 (changed or 6), a value marked constant; a supplied
    // modifier with a zero slot gets 4 when the composer sees a new value and 2 when it is
    // unchanged.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaultMask and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changed(value)) 32 else 16
    }
    val hintDefault = defaultMask and 4
    if (hintDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.changed(hint)) 256 else 128
    }
    val labelDefault = defaultMask and 8
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.changed(label)) 2048 else 1024
    }
    val leadingDefault = defaultMask and 0x10
    if (leadingDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(leadingContent)) 16384 else 8192
    }
    val trailingDefault = defaultMask and 0x20
    if (trailingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(trailingContent)) 131072 else 65536
    }
    if ((defaultMask and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onValueChange)) 1048576 else 524288
    }
    var labelStyleArg = labelStyle
    // For labelStyle, hintStyle and textStyle the default bit is folded into the test: an omitted
    // style is recorded as unchanged because its value is read from the theme later, and that slot
    // is cleared again when the default is applied.
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or if ((defaultMask and 0x80) == 0 && composerImpl.changed(labelStyle)) 8388608 else 4194304
    }
    if ((changed and 0xe000000) == 0) {
        dirty = dirty or if ((defaultMask and 0x100) == 0 && composerImpl.changed(hintStyle)) 67108864 else 33554432
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or if ((defaultMask and 0x200) == 0 && composerImpl.changed(textStyle)) 536870912 else 268435456
    }

    val optionsDefault = defaultMask and 0x400
    var dirty1 = if (optionsDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 0xe) == 0) {
        changed1 or if (composerImpl.changed(inputOptions)) 4 else 2
    } else {
        changed1
    }
    val actionsDefault = defaultMask and 0x800
    if (actionsDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x70) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(inputActions)) 32 else 16
    }
    val transformationDefault = defaultMask and 0x1000
    if (transformationDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x380) == 0) {
        dirty1 = dirty1 or if (composerImpl.changed(transformation)) 256 else 128
    }
    val singleLineDefault = defaultMask and 0x2000
    if (singleLineDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0x1c00) == 0) {
        dirty1 = dirty1 or if (composerImpl.changedBoolean(singleLine)) 2048 else 1024
    }
    if ((changed1 and 0xe000) == 0) {
        // maxLines, accentColor and colors follow the same pattern as the styles: an omitted value
        // is recorded as unchanged here and its slot is cleared once the default is computed.
        dirty1 = dirty1 or if ((defaultMask and 0x4000) == 0 && composerImpl.changedInt(maxLines)) 16384 else 8192
    }
    val minLinesDefault = defaultMask and 0x8000
    if (minLinesDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x70000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changedInt(minLines)) 131072 else 65536
    }
    val isErrorDefault = defaultMask and 0x10000
    if (isErrorDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x380000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changedBoolean(isError)) 1048576 else 524288
    }
    val enabledDefault = defaultMask and 0x20000
    if (enabledDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0x1c00000) == 0) {
        dirty1 = dirty1 or if (composerImpl.changedBoolean(enabled)) 8388608 else 4194304
    }
    if ((changed1 and 0xe000000) == 0) {
        dirty1 = dirty1 or if ((defaultMask and 0x40000) == 0 && composerImpl.changedLong(accentColor)) 67108864 else 33554432
    }
    if ((changed1 and 0x70000000) == 0) {
        dirty1 = dirty1 or if ((defaultMask and 0x80000) == 0 && composerImpl.changed(colors)) 536870912 else 268435456
    }

    val modifierArg: ElementModifier?
    val hintArg: String?
    val labelArg: String?
    val trailingArg: Function2<*, *, *>?
    val hintStyleArg: TextAppearance?
    val textStyleArg: TextAppearance?
    val inputOptionsArg: InputOptions?
    val transformationArg: InputTransformation?
    val colorsArg: FieldColors?
    val leadingArg: Function2<*, *, *>?
    val inputActionsArg: InputActions?
    if ((dirty and 0x5b6db6db) == 306783378 && (0x5b6db6db and dirty1) == 306783378 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
        modifierArg = modifier
        hintArg = hint
        labelArg = label
        trailingArg = trailingContent
        hintStyleArg = hintStyle
        textStyleArg = textStyle
        inputOptionsArg = inputOptions
        transformationArg = transformation
        colorsArg = colors
        leadingArg = leadingContent
        inputActionsArg = inputActions
    } else {
        // startDefaults brackets default evaluation. When bit 0 of changed is set and the composer
        // reports the defaults still valid, that part is skipped: every argument is taken as
        // passed and the slots of theme-derived defaults are cleared.
        composerImpl.startDefaults()
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            if ((defaultMask and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
            if ((defaultMask and 0x100) != 0) {
                dirty = dirty and 0xe000000.inv()
            }
            if ((defaultMask and 0x200) != 0) {
                dirty = dirty and 0x70000000.inv()
            }
            if ((defaultMask and 0x4000) != 0) {
                dirty1 = dirty1 and 0xe000.inv()
            }
            if ((defaultMask and 0x40000) != 0) {
                dirty1 = dirty1 and 0xe000000.inv()
            }
            if ((defaultMask and 0x80000) != 0) {
                dirty1 = dirty1 and 0x70000000.inv()
            }
            modifierArg = modifier
            leadingArg = leadingContent
            trailingArg = trailingContent
            hintStyleArg = hintStyle
            textStyleArg = textStyle
            inputOptionsArg = inputOptions
            inputActionsArg = inputActions
            transformationArg = transformation
            colorsArg = colors
            hintArg = hint
            labelArg = label
        } else {
            // Fresh defaults: an omitted modifier becomes EmptyModifier, omitted hint, label and
            // content become null, styles come from the current typography, singleLine false,
            // minLines 1, isError false, enabled true, and the accent colour is the theme's
            // primary main colour.
            modifierArg = if (modifierDefault != 0) EmptyModifier.INSTANCE else modifier
            hintArg = if (hintDefault != 0) null else hint
            labelArg = if (labelDefault != 0) null else label
            leadingArg = if (leadingDefault != 0) null else leadingContent
            trailingArg = if (trailingDefault == 0) trailingContent else null
            if ((defaultMask and 0x80) != 0) {
                composerImpl.startReplaceableGroup(-107819976)
                val typography = composerImpl.consume(TypographyLocal.KEY) as AppTypography
                composerImpl.endGroup(false)
                labelStyleArg = typography.labelText
                dirty = dirty and 0x1c00000.inv()
            }
            if ((defaultMask and 0x100) != 0) {
                composerImpl.startReplaceableGroup(-107819976)
                val typography = composerImpl.consume(TypographyLocal.KEY) as AppTypography
                composerImpl.endGroup(false)
                hintStyleArg = typography.hintText
                dirty = dirty and 0xe000000.inv()
            } else {
                hintStyleArg = hintStyle
            }
            if ((defaultMask and 0x200) != 0) {
                composerImpl.startReplaceableGroup(-107819976)
                val typography = composerImpl.consume(TypographyLocal.KEY) as AppTypography
                composerImpl.endGroup(false)
                textStyleArg = typography.inputText
                dirty = dirty and 0x70000000.inv()
            } else {
                textStyleArg = textStyle
            }
            inputOptionsArg = if (optionsDefault != 0) InputOptions.DEFAULT else inputOptions
            inputActionsArg = if (actionsDefault != 0) InputActions.DEFAULT else inputActions
            transformationArg = if (transformationDefault != 0) NoTransformation.INSTANCE else transformation
            if (singleLineDefault != 0) {
                singleLineArg = false
            }
            if ((defaultMask and 0x4000) != 0) {
                // Reads singleLineArg, so it must stay after the singleLine default: single-line
                // fields get 1, others Int.MAX_VALUE, whenever maxLines is omitted.
                maxLinesArg = if (singleLineArg) 1 else Int.MAX_VALUE
                dirty1 = dirty1 and 0xe000.inv()
            }
            if (minLinesDefault != 0) {
                minLinesArg = 1
            }
            if (isErrorDefault != 0) {
                isErrorArg = false
            }
            if (enabledDefault != 0) {
                enabledArg = true
            }
            if ((defaultMask and 0x40000) != 0) {
                composerImpl.startReplaceableGroup(409871479)
                val appColors = composerImpl.consume(ColorsLocal.KEY) as AppColors
                composerImpl.endGroup(false)
                accentColorArg = appColors.primary.main
                dirty1 = dirty1 and 0xe000000.inv()
            }
            // An omitted colors argument is built from the selection colours and the theme
            // palette, copying in the resolved accent colour; it reads accentColorArg, so it must
            // follow the accent default above.
            if ((defaultMask and 0x80000) != 0) {
                val fieldDefaults = FieldDefaults.INSTANCE
                val neutralDark1 = ThemeColors.current(composerImpl).neutral.dark
                val neutralDark2 = ThemeColors.current(composerImpl).neutral.dark
                val primaryLight1 = ThemeColors.current(composerImpl).primary.light
                val primaryLight2 = ThemeColors.current(composerImpl).primary.light
                val primaryMain1 = ThemeColors.current(composerImpl).primary.main
                val errorDark = ThemeColors.current(composerImpl).error.dark
                val primaryMain2 = ThemeColors.current(composerImpl).primary.main
                val primaryLight3 = ThemeColors.current(composerImpl).primary.light
                val primaryLight4 = ThemeColors.current(composerImpl).primary.light
                val primaryMain3 = ThemeColors.current(composerImpl).primary.main
                val backgroundBase1 = ThemeColors.current(composerImpl).background.base
                val backgroundBase2 = ThemeColors.current(composerImpl).background.base
                val backgroundBase3 = ThemeColors.current(composerImpl).background.base
                val primaryLight5 = ThemeColors.current(composerImpl).primary.light
                val backgroundBase4 = ThemeColors.current(composerImpl).background.base
                val primaryDark1 = ThemeColors.current(composerImpl).primary.dark
                val errorMain = ThemeColors.current(composerImpl).error.main
                val primaryDark2 = ThemeColors.current(composerImpl).primary.dark
                val primaryDark3 = ThemeColors.current(composerImpl).primary.dark
                val primaryDark4 = ThemeColors.current(composerImpl).primary.dark
                val primaryDark5 = ThemeColors.current(composerImpl).primary.dark
                val unspecified = ColorValues.UNSPECIFIED
                colorsArg = FieldDefaults.colorsFor(
                    composerImpl.consume(SelectionColorsLocal.KEY) as SelectionColors,
                    composerImpl
                ).copy(
                    accentColorArg, accentColorArg, primaryDark1, accentColorArg,
                    unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    null,
                    neutralDark1, errorDark, errorMain, backgroundBase1,
                    unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, unspecified, unspecified,
                    neutralDark2, primaryMain2, primaryDark2, backgroundBase2,
                    unspecified, unspecified, unspecified, unspecified,
                    primaryMain1, primaryMain3, primaryDark5, backgroundBase4,
                    primaryLight2, primaryLight4, primaryDark4, primaryLight5,
                    primaryLight1, primaryLight3, primaryDark3, backgroundBase3
                )
                dirty1 = dirty1 and 0x70000000.inv()
            } else {
                colorsArg = colors
            }
        }
        // endDefaults closes the defaults bracket before any field content is emitted.
        composerImpl.endDefaults()
        EventModel.dimensions(composerImpl)
        val shape = Shapes.rounded(Dimens.cornerRadius)
        val labelContent = ComposableLambdas.remember(-967320239, FieldLabel(labelArg, labelStyleArg, 1), composerImpl)
        val hintContent = ComposableLambdas.remember(-1850622882, FieldLabel(hintArg, hintStyleArg, 2), composerImpl)
        val dirtyShr12 = dirty shr 12
        val dirty1Shl15 = dirty1 shl 15
        val dirty1Shl12 = dirty1 shl 12
        // The packed ints move this function's slots onto the outlined field's parameter
        // positions, shifting each 3-bit group to the slot of the matching argument. Example:
        // (dirty shr 3) and 0xe moves value from slot 1 here to slot 0 there, where value is the
        // first argument.
        TextFields.outlined(
            value, onValueChange, modifierArg, enabledArg, false, textStyleArg, labelContent,
            null, null, null, leadingArg, trailingArg, hintContent, isErrorArg, transformationArg,
            inputOptionsArg, inputActionsArg, singleLineArg, maxLinesArg, minLinesArg, null, shape,
            colorsArg, composerImpl,
            ((dirty shr 3) and 0xe) or 0x180000 or ((dirty shr 15) and 0x70) or ((dirty shl 6) and 0x380) or
                ((dirty1 shr 12) and 0x1c00) or (dirtyShr12 and 0x70000),
            (dirtyShr12 and 0xe) or 0x180 or (dirtyShr12 and 0x70) or ((dirty1 shr 9) and 0x1c00) or
                ((dirty1 shl 6) and 0xe000) or (dirty1Shl15 and 0x70000) or (dirty1Shl15 and 0x380000) or
                (dirty1Shl12 and 0x1c00000) or (dirty1Shl12 and 0xe000000) or (dirty1Shl12 and 0x70000000),
            (dirty1 shr 21) and 0x380,
            1049488
        )
    }
    // The restarter stores the resolved arguments, defaults included, together with the caller's
    // changed bits and defaultMask.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = TextFieldRestarter(
            modifierArg, value, hintArg, labelArg, leadingArg, trailingArg, onValueChange,
            labelStyleArg, hintStyleArg, textStyleArg, inputOptionsArg, inputActionsArg, transformationArg,
            singleLineArg, maxLinesArg, minLinesArg, isErrorArg, enabledArg, accentColorArg, colorsArg,
            changed, changed1, defaultMask
        )
    }
}

/**
 * Creates an active job and attaches it to a null parent, so no parent passed here can cancel it.
 */
fun newJob(): ActiveJob {
    val job = ActiveJob(true)
    job.attachParent(null)
    return job
}

/**
 * Emits one node holding an icon painted from iconRes, with a box measure policy and a modifier
 * built from Dimens.iconSpacing and a remembered click handler. The handler is recreated only on
 * first composition or when onClick's slot reads changed, so recompositions with the same callback
 * reuse it.
 */
fun ClickableIcon(iconRes: Int, onClick: () -> Unit, composer: UiComposer, changed: Int) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-1006230674)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedInt(iconRes)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
    }
    if ((dirty and 0x5b) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        val baseModifier = EmptyModifier.INSTANCE
        EventModel.dimensions(composerImpl)
        val paddedModifier = androidx.compose.foundation.layout.a_2.t(baseModifier, 0.0f, 0.0f, Dimens.iconSpacing, 0.0f, 11)
        composerImpl.startReplaceableGroup(-1774278548)
        // (dirty and 0x70) == 32 holds only when onClick's slot holds 4, "changed", shifted into
        // bits 4 to 6, forcing a new ClickInvoker.
        val invalid = (dirty and 0x70) == 32
        var clickValue = composerImpl.rememberedValue()
        if (invalid || clickValue === Sentinels.EMPTY) {
            clickValue = ClickInvoker(onClick, 29)
            composerImpl.updateRememberedValue(clickValue)
        }
        val clickHandler = clickValue as Function0<*>
        composerImpl.endGroup(false)
        val clickableModifier = androidx.compose.foundation.d_2.b(paddedModifier, false, null, null, clickHandler, 7)
        val measurePolicy = BoxPolicies.measurePolicyFor(Alignments.DEFAULT, false)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composerImpl, clickableModifier)
        val createNode = UiNodeSetters.CREATE
        // The applier check routes to invalidApplier when this runs under a composer not building
        // UI nodes; afterwards the node is created while inserting and reused otherwise.
        if (composerImpl.applier !is NodeApplier) {
            CommonFunctions.invalidApplier()
        }
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(composerImpl, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY)
        NodeUpdater.set(composerImpl, localMap, UiNodeSetters.SET_LOCAL_MAP)
        val setKeyHash = UiNodeSetters.SET_KEY_HASH
        // The key hash is written on insertion or when the remembered value differs, so an
        // unchanged hash causes no node update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            KeyHashUpdater.apply(keyHash, composerImpl, keyHash, setKeyHash)
        }
        NodeUpdater.set(composerImpl, materializedModifier, UiNodeSetters.SET_MODIFIER)
        // dirty and 0xe forwards iconRes's change slot to the painter load.
        IconViews.icon(PainterResources.load(iconRes, composerImpl, dirty and 0xe), null, null, 0L, composerImpl, 56, 12)
        composerImpl.endGroup(true)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = IconButtonRestarter(iconRes, onClick, changed, 1)
    }
}

/**
 * Picks IconRes.SELECTED or IconRes.UNSELECTED from selected and delegates to ClickableIcon. Only
 * onClick's slot (dirty and 0x70) is forwarded, because the resource ID passed on is a different
 * value from selected; its slot stays zero, so ClickableIcon compares the ID itself.
 */
fun ToggleIcon(selected: Boolean, onClick: () -> Unit, composer: UiComposer, changed: Int) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(1041678946)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changedBoolean(selected)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.changedInstance(onClick)) 32 else 16
    }
    if ((dirty and 0x5b) == 18 && composerImpl.isSkipping()) {
        composerImpl.skipToGroupEnd()
    } else {
        ClickableIcon(if (selected) IconRes.SELECTED else IconRes.UNSELECTED, onClick, composerImpl, dirty and 0x70)
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ToggleRestarter(selected, onClick, changed, 1)
    }
}

/**
 * Builds a scanner from a config holding the lifecycle, a format list and a forwarder wrapping
 * onResult; the result receives the lifecycle, formats, two listeners over the same config and the
 * config's activity cast as nullable. The receiver must be a DefaultScannerFactory, or the cast
 * throws ClassCastException.
 */
fun ScannerFactory.createScanner(lifecycle: Lifecycle, onResult: Function1<*, *>): com.facebook.d_2 {
    this as DefaultScannerFactory
    val config = ScannerConfig()
    config.lifecycle = lifecycle
    val qr = CodeFormat.QR
    config.formats = CommonFunctions.listFrom(arrayOf(qr, CodeFormat.BARCODE))
    config.formats = kotlin.collections.c_2.a0(arrayOf(qr))
    val formats = config.formats as List<*>
    config.onResult = ResultForwarder(8, onResult)
    return com.facebook.d_2(
        config.lifecycle as Lifecycle,
        formats,
        ScanListener(config),
        ScanListener(config),
        config.activity as Activity?
    )
}

/**
 * A null value throws IllegalStateException whose message begins with the type's canonical name;
 * an anonymous or local class has no canonical name, so the message would begin with "null".
 */
fun checkBuilderRequirement(value: Any?, type: Class<*>) {
    if (value == null) {
        throw IllegalStateException("${type.canonicalName} must be set")
    }
}

/**
 * Valid element indexes satisfy 0 <= index < size; index 3 with size 3 throws, since the last
 * element is at 2.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Throws NullPointerException carrying message, which may itself be null.
 */
fun checkNotNullWithMessage(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

fun checkProvidesNotNull(value: Any?) {
    if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Parallelism must be at least 1; zero and negatives throw IllegalArgumentException.
 */
fun checkParallelism(parallelism: Int) {
    if (parallelism < 1) {
        val message = "Expected positive parallelism level, but got $parallelism"
        throw IllegalArgumentException(message.toString())
    }
}

/**
 * Unlike checkElementIndex, size itself is accepted, because a position may sit after the last
 * element: index 3 with size 3 passes.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order: fromIndex -1 throws IndexOutOfBoundsException, while fromIndex
 * 4 and toIndex 2 within size 5 throw IllegalArgumentException. Equal indexes form an empty range
 * and pass.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Returns the factor that scales the source onto the destination: ordinal 0 takes the larger
 * ratio, so the source covers the destination and overflows one axis; ordinal 1 the smaller, so it
 * fits inside. Example: 200x100 into 100x100 gives ratios 0.5 and 1.0, hence 1.0 for mode 0 and
 * 0.5 for mode 1. A zero source dimension gives Infinity or NaN rather than throwing, as the
 * division is in Double.
 */
fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, mode: ScaleMode): Double {
    val widthPercent = dstWidth.toDouble() / srcWidth
    val heightPercent = dstHeight.toDouble() / srcHeight
    return when (mode.ordinal) {
        0 -> maxOf(widthPercent, heightPercent)
        1 -> minOf(widthPercent, heightPercent)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Maps integer codes to ImageView scale types; 4 and every unlisted value, including negatives,
 * fall to CENTER.
 */
fun toScaleType(value: Int): ImageView.ScaleType {
    return when (value) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }
}

/**
 * With a tint list, the drawable is wrapped and mutated, the mode applied if given, and the
 * wrapper returned; without one, the same drawable is returned, mutated in place below API 23. A
 * null drawable returns null whatever the tint.
 */
fun prepareIconDrawable(drawable: Drawable?, tint: ColorStateList?, tintMode: PorterDuff.Mode?): Drawable? {
    val preMarshmallow = Build.VERSION.SDK_INT < 23
    var result = drawable
    if (drawable == null) {
        result = null
    } else if (tint != null) {
        result = DrawableWraps.wrap(drawable).mutate()
        if (tintMode != null) {
            TintHelper.setTintMode(result, tintMode)
        }
    } else if (preMarshmallow) {
        drawable.mutate()
    }
    return result
}

// Emits every element of the channel; the channel is cancelled afterwards when consume is set.
suspend fun ValueCollector.emitAllFrom(channel: ReceivingChannel, consume: Boolean) {
    // A ThrowingCollector carries a stored error that is rethrown before the channel is read; in
    // that case the channel is not cancelled even when consume is set, because the throw happens
    // before the try block.
    if (this is ThrowingCollector) {
        throw error
    }
    // cause stays null on normal completion and records any exception, including cancellation of
    // the emitting coroutine, so cancelConsumed can tell the two apart; the exception is still
    // rethrown to the caller.
    var cause: Throwable? = null
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            emit(iterator.next())
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        if (consume) {
            ChannelFunctions.cancelConsumed(channel, cause)
        }
    }
}

/**
 * Wraps block in a FunctionBlock with a null second argument and hands that wrapper to a new
 * BlockProducer.
 */
fun produceFrom(block: Function1<*, *>): BlockProducer {
    val wrapped = FunctionBlock(block, null)
    return BlockProducer(wrapped)
}

/**
 * Extracts a colour list from plain colour drawables: a ColorDrawable yields a single-colour list,
 * a ColorStateListDrawable its own list, and null or any other drawable gives null. The SDK check
 * comes before the type test because ColorStateListDrawable exists only from API 29.
 */
fun colorStateListOf(drawable: Drawable?): ColorStateList? {
    if (drawable is ColorDrawable) {
        return ColorStateList.valueOf(drawable.color)
    }
    if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
        return drawable.colorStateList
    }
    return null
}
