package compat

import actionbar.MenuClickHandler
import android.content.ClipData
import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.datastore.preferences.protobuf.C_2
import androidx.datastore.preferences.protobuf.b_2
import androidx.datastore.preferences.protobuf.g0_2
import androidx.datastore.preferences.protobuf.h_2
import androidx.datastore.preferences.protobuf.n_2
import androidx.fragment.app.D_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase
import appevents.Checks
import appevents.EventLoggerImpl
import appevents.PrefsWriteTask
import appevents.UserDataCache
import boundary.BoundaryProxy
import bridge.Adapter
import collection.LongSparseMap
import com.google.android.gms.internal.measurement.H1_2
import emoji.TextViewEmojiSupport
import fileutil.FileHelper
import fontprovider.DeferredRunnable
import fontprovider.FontInfo
import fontprovider.ProviderClient
import fontres.FontFamilyEntry
import fontres.FontFileEntry
import inputcontent.InputContentImpl
import `j$`.util.concurrent.ConcurrentHashMap
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor
import java.util.regex.Pattern
import menu.MenuCallback
import menu.OptionsMenu
import network.HandlerExecutor
import network.NetworkRequest
import network.NetworkResponse
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import platform.HostView
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerEventInput
import pointer.PointerState
import pointer.PositionMapper
import pointer.ProcessedPointerEvent
import profile.InstallCallback
import safety.CrashGuard
import sdkutil.SdkChecks
import sdkutil.SdkUtils
import store.ValueHolder
import typeface.FontStyleResolver
import typeface.TypefaceLoader
import vector.CloseNode
import vector.CurveNode
import vector.HorizontalNode
import vector.LineNode
import vector.PointNode
import vector.QuadNode
import vector.RelativeCurveNode
import vector.RelativeLineNode
import vector.VerticalNode
import viewcompat.ContentInfoBridge
import viewcompat.InsetsBuilder29
import viewcompat.InsetsBuilder30
import viewcompat.InsetsBuilderLegacy
import webkit.WebViewFactoryAccess
import widget.ItemClickListener
import widget.PendingTask

/**
 * Shared implementation whose behaviour and the type of [target] are selected by [kind].
 */
open class Provider(
    @JvmField var target: Any?,
    @JvmField var kind: Int
) : MenuCallback, ItemClickListener, FontStyleResolver, ProviderClient, ContentInfoBridge,
    InstallCallback, WebViewFactoryAccess {
    override fun onMenuChanged(menu: OptionsMenu) {
        (target as ActionMenuView).d0?.onMenuChanged(menu)
    }

    constructor(kind: Int) : this(null, kind) {
        target = when (kind) {
            5 -> ArrayList<Any>(32)
            6 -> LongSparseMap(null)
            8 -> ConcurrentHashMap<Any, Any>()
            11 -> {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 30) {
                    InsetsBuilder30()
                } else if (sdk >= 29) {
                    InsetsBuilder29()
                } else {
                    InsetsBuilderLegacy()
                }
            }
            28 -> {
                com.facebook.g_2.a
                SdkChecks.ensureInitialized()
                com.facebook.g_2.h.getSharedPreferences(
                    "com.facebook.AccessTokenManager.SharedPreferences",
                    0
                )
            }
            else -> HashSet<Any>()
        }
    }

    constructor() : this(LinkedHashMap<Any, Any>(0, 0.75f, true), 4)

    constructor(context: Context) : this(EventLoggerImpl(context, null), 29)

    constructor(
        d: D_2,
        s: String
    ) : this(EventLoggerImpl(d, s), 29)

    constructor(h1: H1_2) : this(h1, 26)

    constructor(h: ValueHolder) : this(h, 24)

    constructor(adapter: Adapter) : this(adapter as Any, 25)

    constructor(adapter: Adapter, i: Int) : this(adapter as Any, 27)

    constructor(workDatabase: WorkDatabase) : this(workDatabase, 21)

    constructor(handler: Handler) : this(
        HandlerExecutor(handler),
        22
    )

    constructor(n: n_2) : this(n, 13) {
        C_2.a(n, "output")
        n.c = this
    }

    constructor(view: TextView) : this(null, 16) {
        Checks.checkNotNull(view, "textView cannot be null")
        target = TextViewEmojiSupport(view)
    }

    constructor(uri: Uri, description: ClipDescription, uri1: Uri?) : this(null, 12) {
        if (Build.VERSION.SDK_INT >= 25) {
            target = InputContentImpl(uri, description, uri1)
        } else {
            target = com.facebook.s_2(uri, description, uri1, 4)
        }
    }

    constructor(context: Context, uri: Uri) : this(
        context.contentResolver.acquireUnstableContentProviderClient(uri),
        9
    )

    constructor(info: ContentInfo) : this(info, 10)

    fun logEvent(s: String, bundle: Bundle?) {
        com.facebook.g_2.a
        if (com.facebook.v_2.c()) {
            (target as EventLoggerImpl).logImplicitly(s, bundle)
        }
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryProxy.create(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryProxy.create(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    override fun getSupportedFeatures2(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun onInstallResult(i: Int, o: Any?) {
        val s = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (i) {
            6, 7, 8 ->
                Log.e("ProfileInstaller", s, o as Throwable?)
            else -> Log.d("ProfileInstaller", s)
        }

        (target as ProfileInstallReceiver).setResultCode(i)
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onMenuItemClicked(
        menu: OptionsMenu,
        itemImpl: MenuItem
    ): Boolean {
        val menuView = target as ActionMenuView
        if (menuView.i0 != null) {
            val listener = menuView.i0 as Provider
            if (!(listener.target as Toolbar).o0.a(itemImpl)) {
                val toolbarListener = (listener.target as Toolbar).q0
                if (toolbarListener == null ||
                    !(toolbarListener as MenuClickHandler).actionBar.windowCallback.onMenuItemSelected(
                        0,
                        itemImpl
                    )
                ) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    fun putEntry(
        key: Any,
        value: Any
    ): Any? {
        return (target as LinkedHashMap<Any, Any>).put(key, value)
    }

    override fun getWeight(o: Any): Int {
        return (o as FontInfo).weight
    }

    override fun isItalic(o: Any): Boolean {
        return (o as FontInfo).italic
    }

    open fun findBestFontInfo(
        i: Int,
        fonts: Array<FontInfo>
    ): FontInfo {
        return selectBestFont(fonts, i, Provider(this, 7)) as FontInfo
    }

    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    override fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }

    override fun queryProvider(
        uri: Uri,
        ss: Array<String>,
        ss1: Array<String>
    ): Cursor? {
        val client = target as ContentProviderClient? ?: return null
        return try {
            client.query(uri, ss, "query = ?", ss1, null, null)
        } catch (e: RemoteException) {
            Log.w(
                "FontsProvider",
                "Unable to query the content provider", e
            )

            null
        }
    }

    fun createLayoutResult(
        event: PointerEventInput,
        mapper: PositionMapper
    ): ProcessedPointerEvent {
        val changes = LongSparseMap(event.pointers.size)

        event.pointers.forEach { item ->
            val data = item as PointerEventData
            val previous = (target as LongSparseMap).get(data.id) as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (previous == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousPosition = (mapper as HostView).screenToLocal(previous.positionOnScreen)
                previousUptime = previous.uptime
                previousDown = previous.down
            }

            val change = PointerChange(
                data.id,
                data.uptime,
                data.position,
                data.down,
                data.pressure,
                previousUptime,
                previousPosition,
                previousDown,
                data.type,
                data.historical,
                data.scrollDelta,
                data.originalEventPosition
            )

            changes.put(change, data.id)

            val id = data.id
            val down = data.down

            if (down) {
                val states = target as LongSparseMap
                states.put(
                    PointerState(
                        data.uptime,
                        data.positionOnScreen,
                        down
                    ), id
                )
            } else {
                (target as LongSparseMap).remove(id)
            }
        }

        return ProcessedPointerEvent(changes, event)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: Provider? = null

        @JvmStatic
        fun storeUserData(map: HashMap<String, String>) {
            UserDataCache.sharedPreferences
            if (CrashGuard.crashingObjects.contains(UserDataCache::class.java))
                return

            try {
                if (!UserDataCache.initialized.get())
                    UserDataCache.initialize()

                val hashedUserData = UserDataCache.hashedUserData
                for (entry in map.entries) {
                    val key = entry.key
                    val hashedNum = SdkUtils.sha256(UserDataCache.normalize(key, map[key]!!.trim()))
                    if (hashedUserData.containsKey(key)) {
                        val previous = hashedUserData.get(key) as String?
                        val marketingParamsList =
                            if (previous != null) Pattern.compile(",").split(previous) else arrayOf()
                        val eventSet = HashSet(
                            Arrays.asList(*marketingParamsList)
                        )
                        if (eventSet.contains(hashedNum)) {
                            continue
                        }
                        // Keeps at most five hashed values per key, dropping the oldest.
                        val result = StringBuilder()
                        if (marketingParamsList.isEmpty()) {
                            result.append(hashedNum)
                        } else if (marketingParamsList.size < 5) {
                            result.append(previous).append(",").append(
                                hashedNum
                            )
                        } else {
                            for (i in 1 until 5) {
                                result.append(marketingParamsList[i]).append(",")
                            }
                            result.append(hashedNum)
                            eventSet.remove(marketingParamsList[0])
                        }
                        hashedUserData.put(key, result.toString())
                    } else {
                        hashedUserData.put(key, hashedNum)
                    }
                }

                val hashedData = SdkUtils.toJsonString(hashedUserData)
                if (CrashGuard.crashingObjects.contains(UserDataCache::class.java))
                    return
                try {
                    com.facebook.g_2.b().execute(
                        PrefsWriteTask("com.facebook.appevents.UserDataStore.internalUserData", hashedData, 0)
                    )
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(
                        UserDataCache::class.java,
                        e
                    )
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(
                    UserDataCache::class.java,
                    e
                )
            }
        }

        @JvmStatic
        fun selectBestFont(
            fonts: Array<out Any?>,
            style: Int,
            matcher: FontStyleResolver
        ): Any? {
            val desiredWeight = if (style and 1 == 0) 400 else 700
            val desiredItalic = style and 2 != 0
            var best: Any? = null
            var bestScore = Int.MAX_VALUE
            for (font in fonts) {
                val score = Math.abs(matcher.getWeight(font!!) - desiredWeight) * 2 +
                        if (matcher.isItalic(font) == desiredItalic) 0 else 1
                if (best == null || bestScore > score) {
                    best = font
                    bestScore = score
                }
            }
            return best
        }
    }

    open fun createFromFontInfo(
        context: Context,
        family: FontFamilyEntry,
        resources: Resources?,
        i: Int
    ): Typeface? {
        val matcher = Adapter(this, 11)
        val font = selectBestFont(family.entries, i, matcher) as FontFileEntry?

        if (font == null)
            return null

        val impl = TypefaceLoader.impl
        val resourceId = font.resourceId
        val fileName = font.fileName
        val createFromResources1 = impl.createFromResources(context, resources, resourceId, fileName, i)

        if (createFromResources1 != null) {
            val key = TypefaceLoader.resourceKey(resources, resourceId, fileName, 0, i)
            TypefaceLoader.cache.put(key, createFromResources1)
        }

        // The native handle lets the family be found again for this typeface.
        val nativeInstance: Long
        if (createFromResources1 != null) {
            nativeInstance = try {
                val declaredField = Typeface::class.java.getDeclaredField("native_instance")
                declaredField.isAccessible = true
                (declaredField.get(createFromResources1) as Number).toLong()
            } catch (e: NoSuchFieldException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            } catch (e: IllegalAccessException) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e)
                0L
            }
        } else {
            nativeInstance = 0L
        }

        if (nativeInstance != 0L) {
            (target as ConcurrentHashMap<Long, FontFamilyEntry>).put(nativeInstance, family)
        }

        return createFromResources1
    }

    open fun createFromFontFamily(
        context: Context,
        fonts: Array<FontInfo>,
        i: Int
    ): Typeface? {
        if (fonts.size < 1) {
            return null
        }

        val font = findBestFontInfo(i, fonts)

        var inputStream: InputStream? = null

        try {
            inputStream = context.contentResolver.openInputStream(font.uri)

            return createFromInputStream(context, inputStream)
        } catch (e: IOException) {

            return null
        } finally {
            FileHelper.closeQuietly(
                inputStream
            )
        }
    }

    open fun createFromInputStream(
        context: Context,
        inputStream: InputStream?
    ): Typeface? {
        val copyToDirectFile = FileHelper.createTempFile(
            context
        ) ?: return null

        try {
            if (!FileHelper.copyToFile(copyToDirectFile, inputStream)) {
                return null
            }

            return Typeface.createFromFile(copyToDirectFile.path)
        } catch (e: RuntimeException) {

            return null
        } finally {
            copyToDirectFile.delete()
        }
    }

    open fun createFromResources(
        context: Context,
        resources: Resources?,
        i: Int,
        s: String,
        i1: Int
    ): Typeface? {
        val copyToDirectFile = FileHelper.createTempFile(
            context
        ) ?: return null

        try {
            if (!FileHelper.copyResourceToFile(
                    copyToDirectFile,
                    resources,
                    i
                )
            ) {
                return null
            }

            return Typeface.createFromFile(copyToDirectFile.path)
        } catch (e: RuntimeException) {

            return null
        } finally {
            copyToDirectFile.delete()
        }
    }

    fun getUnmodifiableSet(): Set<Any> {
        synchronized(target as Set<Any>) {
            return Collections.unmodifiableSet(target as Set<Any>)
        }
    }

    fun addPoint(x: Float, y: Float) {
        (target as ArrayList<Any>).add(
            PointNode(x, y)
        )
    }

    fun addLineTo(x: Float, y: Float) {
        (target as ArrayList<Any>).add(
            LineNode(x, y)
        )
    }

    fun addRelLineTo(x: Float, y: Float) {
        (target as ArrayList<Any>).add(
            RelativeLineNode(x, y)
        )
    }

    fun addClose() {
        (target as ArrayList<Any>).add(CloseNode.instance)
    }

    fun addQuad(x1: Float, y1: Float, x2: Float, y2: Float) {
        (target as ArrayList<Any>).add(
            QuadNode(x1, y1, x2, y2)
        )
    }

    fun addRelativeCurve(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float
    ) {
        (target as ArrayList<Any>).add(
            RelativeCurveNode(x1, y1, x2, y2, x3, y3)
        )
    }

    fun addCurve(
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
        x3: Float,
        y3: Float
    ) {
        (target as ArrayList<Any>).add(
            CurveNode(x1, y1, x2, y2, x3, y3)
        )
    }

    fun addHorizontal(x: Float) {
                (target as ArrayList<Any>).add(
                    HorizontalNode(x)
                )
    }

    fun addVertical(y: Float) {
                (target as ArrayList<Any>).add(
                    VerticalNode(y)
                )
    }

    @Throws(IOException::class)
    fun writeUInt32(i: Int, i1: Int) {
        with(target as n_2) {
            L0(
                i,
                i1
            )
        }
    }

    @Throws(IOException::class)
    fun writeInt32(i: Int, i1: Int) {
        with(target as n_2) {
            E0(i, i1)
        }
    }

    @Throws(IOException::class)
    fun writeSFixed32(i: Int, i1: Int) {
        with(target as n_2) {
            A0(i, i1)
        }
    }

    @Throws(IOException::class)
    fun writeSInt32(i: Int, i1: Int) {
                with(target as n_2) {
                    L0(
                        i,
                        (i1 shr 31) xor (i1 shl 1)
                    )
                }
    }

    @Throws(IOException::class)
    fun writeFixed32(i: Int, i1: Int) {
                with(target as n_2) { A0(i, i1) }
    }

    @Throws(IOException::class)
    fun writeUInt64(i: Int, l: Long) {
        with(target as n_2) {
            N0(i, l)
        }
    }

    @Throws(IOException::class)
    fun writeInt64(i: Int, l: Long) {
        with(target as n_2) {
            N0(i, l)
        }
    }

    @Throws(IOException::class)
    fun writeSFixed64(i: Int, l: Long) {
        with(target as n_2) {
            C0(i, l)
        }
    }

    @Throws(IOException::class)
    fun writeFixed64(i: Int, l: Long) {
        with(target as n_2) {
            C0(i, l)
        }
    }

    @Throws(IOException::class)
    fun writeSInt64(i: Int, l: Long) {
        with(target as n_2) {
            N0(
                i,
                (l shr 63) xor (l shl 1)
            )
        }
    }

    @Throws(IOException::class)
    fun writeFloat(i: Int, f: Float) {
        with(target as n_2) {
            A0(i, java.lang.Float.floatToRawIntBits(f))
        }
    }

    @Throws(IOException::class)
    fun writeDouble(i: Int, d: Double) {
        with(target as n_2) {
            C0(i, java.lang.Double.doubleToRawLongBits(d))
        }
    }

    @Throws(IOException::class)
    fun writeEnum(i: Int, i1: Int) {
        with(target as n_2) {
            E0(i, i1)
        }
    }

    @Throws(IOException::class)
    fun writeBool(i: Int, value: Boolean) {
        with(target as n_2) {
            w0(i, value)
        }
    }

    @Throws(IOException::class)
    fun writeBytes(i: Int, value: h_2) {
        with(target as n_2) {
            y0(i, value)
        }
    }

    @Throws(IOException::class)
    fun writeGroup(i: Int, g0: g0_2, value: Any) {
        val message = value as b_2
        (target as n_2).run {
            K0(i, 3)
            g0.i(
                message,
                c
            )
            K0(i, 4)
        }
    }

    @Throws(IOException::class)
    fun writeMessage(i: Int, g0: g0_2, value: Any) {
        (target as n_2).G0(i, value as b_2, g0)
    }

    fun deliverResponse(
        request: NetworkRequest,
        response: NetworkResponse,
        callback: PendingTask?
    ) {
        request.markDelivered()
        request.addMarker("post-response")
        (target as Executor).execute(
            DeferredRunnable(
                request,
                response,
                callback,
                4,
                0
            )
        )
    }

    override fun toString(): String {
        return when (kind) {
            10 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }
}
