package com.gardato.android

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.viewpager2.widget.ViewPager2
import com.gardato.android.presentation.MainActivity
import com.gardato.android.service.PushMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.time.Duration
import java.util.Locale
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Drives the app as a person would: launches it from the launcher, reads the texts on the
 * screen (views and Compose alike), taps a text, types into a field, presses back and takes a
 * screenshot.
 */
object AppDriver {

    fun launch(link: String? = null): ActivityController<MainActivity> {
        // A phone without a SIM names no operator, and every phone has an id; Robolectric's
        // defaults for both are null.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The phone's network reaches the internet, as the system has checked (Robolectric's has no
        // capabilities), so that work waiting for a connection runs.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The phone is in Madrid, set to Spain (in English), where the service runs (the app checks
        // the phone's country against the countries served), and the app has been allowed to know
        // where it is.
        RuntimeEnvironment.setQualifiers("+en-rES")
        Locale.setDefault(Locale("es", "ES"))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 40.4168; longitude = -3.7038 },
        )
        // Frames come as the clock advances, so that endless animations (a spinner) can't keep
        // the looper busy forever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(FRAME)
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.gardato.android", MainActivity::class.java.name)
        // A link opens the app as the phone does when the link is tapped.
        link?.let { intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(it)).removeCategory(Intent.CATEGORY_LAUNCHER) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched = it; shown = it.get() }
    }

    private var launched: ActivityController<MainActivity>? = null

    /** Closes the app's activity, as swiping it away does, and launches the app again. */
    fun restart(): MainActivity {
        launched?.pause()?.stop()?.destroy()
        return launch().get()
    }

    /** From the start through the onboarding and the phone check to the password of [phone]. */
    fun openLogin(phone: String): MainActivity {
        val activity = launch().get()
        idle(2500)
        swipe(activity)
        swipe(activity)
        tap(activity, activity.getString(R.string.onboarding_start))
        type(activity, activity.getString(R.string.phone), phone)
        tap(activity, activity.getString(R.string.sign_next))
        idle(1500)
        return activity
    }

    /** Logs in from the start as the user with [phone] and [password], and waits for home. */
    fun logIn(phone: String, password: String): MainActivity {
        val activity = openLogin(phone)
        type(activity, activity.getString(R.string.password), password)
        tap(activity, activity.getString(R.string.login))
        idle(2500)
        return activity
    }

    /**
     * Lets [millis] pass on the main looper's clock, one frame at a time, while the app's
     * background work runs in real time: the wall clock keeps up with the app's, however long a
     * frame takes to draw, so that a screen's transitions have ended when the wait does.
     */
    fun idle(millis: Long = 300) {
        val clock = SystemClock.uptimeMillis()
        val wall = System.currentTimeMillis()
        do {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME)
            display()
            val ahead = (SystemClock.uptimeMillis() - clock) - (System.currentTimeMillis() - wall)
            if (ahead > 0) Thread.sleep(ahead)
        } while (SystemClock.uptimeMillis() - clock < millis)
    }

    /** The activity on the screen, which each frame draws as the phone's display would. */
    private var shown: Activity? = null
    private var frame: Bitmap? = null

    private fun display() {
        val root = shown?.window?.decorView ?: return
        if (root.width == 0 || root.height == 0) return
        val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
            ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
        root.draw(Canvas(bitmap))
    }

    private val FRAME: Duration = Duration.ofMillis(16)

    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        windows(top(activity)).forEach { collect(it, out) }
        return out
    }

    /** The app's own screens that an activity opened for a result, while they are open over it. */
    private val opened = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** What shows over [activity]: the app's own screen that it opened for a result, or itself. */
    private fun top(activity: Activity): Activity {
        follow(activity)
        return opened[activity]?.get() ?: activity
    }

    /**
     * Opens, as the phone does, the app's own screen that [activity] has started for a result, and
     * hands its result back to [activity] once it has finished.
     */
    private fun follow(activity: Activity) {
        opened[activity]?.let { controller ->
            val screen = controller.get()
            if (!screen.isFinishing) return
            opened.remove(activity)
            shadowOf(activity).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            controller.pause().stop().destroy()
            shown = activity
            idle()
        }
        val started = shadowOf(activity).peekNextStartedActivityForResult() ?: return
        val component = started.intent.component ?: return
        if (started.requestCode < 0 || component.packageName != activity.packageName || component.className == activity.javaClass.name) return
        shadowOf(activity).nextStartedActivityForResult
        val screen = Class.forName(component.className).asSubclass(Activity::class.java)
        opened[activity] = Robolectric.buildActivity(screen, started.intent).setup().also { shown = it.get() }
        idle()
    }

    /** The activity's window, and those of the dialogs shown over it, the latest last. */
    private fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE || view.alpha == 0f) return
        when {
            view is ViewRootForTest -> composeNodes(view).forEach { node ->
                val text = nodeText(node)
                if (text.isNotBlank()) out += text
            }
            view is EditText -> out += view.text.toString().ifEmpty { view.hint?.toString().orEmpty() }
            view is TextView -> view.text.toString().takeIf { it.isNotBlank() }?.let { out += it }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun composeNodes(root: ViewRootForTest): List<SemanticsNode> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun nodeText(node: SemanticsNode): String {
        val config = node.config
        val parts = mutableListOf<String>()
        config.getOrNull(SemanticsProperties.EditableText)?.let { parts += it.text }
        config.getOrNull(SemanticsProperties.Text)?.let { texts: List<AnnotatedString> -> parts += texts.map { it.text } }
        if (parts.isEmpty()) config.getOrNull(SemanticsProperties.ContentDescription)?.let { parts += it }
        return parts.joinToString(" ")
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /** Taps the first thing on the screen that shows [text]. */
    fun tap(activity: Activity, text: String) {
        tapOn(top(activity), text)
        follow(activity)
    }

    private fun tapOn(activity: Activity, text: String) {
        for (view in windows(activity).reversed().flatMap { allViews(it) }) {
            if (view is ViewRootForTest) {
                // The first thing showing the text that can be tapped, itself or through what holds
                // it; a disabled one takes no tap.
                val target = composeNodes(view).filter { nodeText(it).contains(text) }.firstNotNullOfOrNull { node ->
                    generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
                }
                if (target != null) {
                    if (SemanticsProperties.Disabled !in target.config) target.config[SemanticsActions.OnClick].action?.invoke()
                    idle()
                    return
                }
            } else if (view is TextView && view.text.toString().contains(text)) {
                var target: View? = view
                while (target != null && !target.isClickable) target = target.parent as? View
                checkNotNull(target) { "\"$text\" can't be tapped" }.performClick()
                idle()
                return
            }
        }
        error("No \"$text\" on the screen: ${texts(activity)}")
    }

    /** Types [value] into the field that shows [label] (its text, hint or label), a dialog's first. */
    fun type(activity: Activity, label: String, value: String) {
        for (view in windows(top(activity)).reversed().flatMap { allViews(it) }) {
            if (view is ViewRootForTest) {
                val node = composeNodes(view).firstOrNull {
                    it.config.getOrNull(SemanticsActions.SetText) != null &&
                        (nodeText(it).contains(label) || it.children.any { child -> nodeText(child).contains(label) })
                }
                if (node != null) {
                    node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
                    idle()
                    return
                }
            } else if (view is EditText && (view.hint?.toString().orEmpty().contains(label) || view.text.toString().contains(label))) {
                view.setText(value)
                idle()
                return
            }
        }
        error("No field \"$label\" on the screen: ${texts(activity)}")
    }

    /** Swipes the pager on the screen on to its next page. */
    fun swipe(activity: Activity) {
        val pager = allViews(activity.window.decorView).filterIsInstance<ViewPager2>().first { it.isShown }
        pager.setCurrentItem(pager.currentItem + 1, true)
        idle()
    }

    fun back(activity: MainActivity) {
        when (val screen = top(activity)) {
            is ComponentActivity -> screen.onBackPressedDispatcher.onBackPressed()
            else -> @Suppress("DEPRECATION") screen.onBackPressed()
        }
        idle()
        follow(activity)
    }

    fun screenshot(activity: Activity, file: File) {
        val root = top(activity).window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        // The activity, then each dialog over it where its window shows.
        windows(top(activity)).forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Closes the app's activity and opens the app by [link], as tapping the link on the phone does. */
    fun openLink(link: String): MainActivity {
        launched?.pause()?.stop()?.destroy()
        return launch(link).get()
    }

    private var sharedLink: String? = null

    /** The link in the text that the app last offered to share (through the share chooser). */
    fun sharedLink(): String? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val started = app.nextStartedActivity ?: break
            val send = if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) else started
            send?.getStringExtra(Intent.EXTRA_TEXT)?.let { Regex("https?://\\S+").find(it) }?.let { sharedLink = it.value }
        }
        return sharedLink
    }

    /**
     * Opens the graph's destination named [destination] (its id's name) over the screen, as a
     * tester's tool opens a screen that no button of the app leads to.
     */
    fun open(activity: Activity, destination: String) {
        val id = activity.resources.getIdentifier(destination, "id", activity.packageName)
        check(id != 0) { "No destination \"$destination\" in the graph" }
        androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(id)
        idle()
    }

    /**
     * The app's push messaging service, started as Firebase Cloud Messaging starts it to hand it
     * a new token (onNewToken) or a message (onMessageReceived).
     */
    fun pushService(): PushMessagingService = Robolectric.buildService(PushMessagingService::class.java).create().get()

    /** Delivers a message with [data] to the app's push messaging service, as Firebase Cloud Messaging does. */
    fun push(data: Map<String, String>) {
        pushService().onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))
        idle()
    }

    /** Delivers a reply of [author] with [text] in the user's support conversation, as Zendesk's messaging pushes it. */
    fun pushMessagingReply(author: String, text: String) = push(
        mapOf(
            "smoochNotification" to "true",
            "conversationId" to "conversation-1",
            "message" to JSONObject(mapOf("name" to author, "text" to text)).toString(),
        ),
    )

    /** The notifications that the app shows on the phone, oldest first. */
    fun notifications(): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /** Closes the app's activity and opens what the notification showing [text] opens, as tapping it does. */
    fun openNotification(text: String): MainActivity {
        val notification = notifications().lastOrNull { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text }
        val intent = shadowOf(checkNotNull(notification) { "No notification shows \"$text\"" }.contentIntent).savedIntent
        launched?.pause()?.stop()?.destroy()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { launched = it; shown = it.get() }.get()
    }

    /** Logs in as [phone] and opens the drop-off of the return from [shop], from home: its lockers. */
    fun openReturnLockers(phone: String, password: String, shop: String): MainActivity {
        val activity = logIn(phone, password)
        tap(activity, activity.getString(R.string.home_returns_to_drop_off))
        tap(activity, shop)
        idle(1500)
        tap(activity, activity.getString(R.string.return_detail_drop_off))
        idle(1500)
        return activity
    }
}
