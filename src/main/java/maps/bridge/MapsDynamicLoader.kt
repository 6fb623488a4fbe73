/*
 * Bridges the app to a dynamically loaded maps module and serializes share content to JSON, all
 * through companion statics. getCreator gets the remote Context from getRemoteContext and
 * instantiates a class by name from that context's class loader. It wraps the resulting IBinder as
 * a MapsInitializer and sends it the remote resources in one transaction. The creator and the
 * remote context are cached in mutable static fields, so later calls reuse them. toJsonValue,
 * toJsonAction and toJsonObject recurse into one another and return null when LogCache disables
 * this class or an error is logged.
 */
package maps.bridge

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.view.InputEvent
import app.compose.screens.DynamiteLoader
import app.facebookshare.FacebookFeatureSwitch
import app.helpers2.AppHelpers
import app.translations.CoroutineUtils
import com.facebook.share.model.ShareOpenGraphAction
import com.facebook.share.model.ShareOpenGraphObject
import com.facebook.share.model.SharePhoto
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.maps.model.RuntimeRemoteException
import components.ComponentAccess
import ipc.MapsInitializer
import iterators.Provider
import logging.LogCache
import org.json.JSONArray
import org.json.JSONObject
import parcels.ParcelUtils
import playservices.PlayServicesAvailability
import playservices.PlayServicesVersion
import wrappers.ObjectWrapper

abstract class MapsDynamicLoader {

    abstract val bounds: Rect

    abstract suspend fun resolveUri(uri: Uri): Boolean

    abstract suspend fun handleInput(uri: Uri, inputEvent: InputEvent): Boolean

    abstract suspend fun fetchData(): Boolean

    companion object {

        @JvmStatic
        fun getApplicationDelegate(context: Context, clazz: Class<*>): Any? {

            val applicationContext = context.applicationContext

            // Uses the application context directly when it is already an Application; otherwise
            // walks the ContextWrapper base-context chain looking for one.
            val app: Application = if (applicationContext is Application) {
                applicationContext
            } else {
                // The sequence ends at the first context that is not a ContextWrapper, because the
                // lambda then yields null; if no Application was found, error() throws
                // IllegalStateException.
                generateSequence(applicationContext) {
                    if (it is ContextWrapper) it.baseContext else null
                }
                    .find { it is Application } as? Application
                    ?: error("Could not find an Application in the given context: $applicationContext")
            }
            // Whatever ComponentAccess.get returns for this Application and class is returned as
            // is.
            return ComponentAccess.get(app, clazz)
        }

        @JvmStatic
        fun launchBlock(block: suspend Provider.() -> Unit): Provider = Provider().apply {
            // The new Provider is passed as both of the first two arguments, and the created
            // coroutine is stored in its continuation before the Provider is returned.
            continuation = CoroutineUtils.createCoroutine(this, this, block)
        }

        @JvmStatic
        fun toJsonValue(
                value: Any?,
                featureSwitch: FacebookFeatureSwitch): Any? {

            // When LogCache disables this class, serialization is skipped and null is returned,
            // the same result as a failure.
            if (LogCache.disabled.contains(MapsDynamicLoader::class.java)) {
                return null
            }

            return try {
                // A Kotlin null becomes JSONObject.NULL, so the key stays in the enclosing JSON; a
                // plain null passed to JSONObject.put would remove it.
                if (value === null) {
                    JSONObject.NULL
                } else if (value is String ||
                    value is Boolean ||
                    value is Double ||
                    value is Float ||
                    value is Int ||
                    value is Long) {
                    // Only these six types pass through unchanged, so a Short or Byte falls to the
                    // exception branch and ends as null.
                    value
                } else if (value is SharePhoto) {
                    FacebookFeatureSwitch.toJson(value)
                } else if (value is ShareOpenGraphObject) {
                    // Nested Open Graph objects recurse through toJsonObject, which calls back
                    // into toJsonValue for each bundle entry.
                    toJsonObject(value, featureSwitch)
                } else if (value is List<*>) {
                    // Elements are converted recursively in order, so ["a", 1, null] becomes
                    // ["a",1,null] with JSONObject.NULL in the last slot.
                    var jsonArray: JSONArray? = null
                    if (!LogCache.disabled.contains(MapsDynamicLoader::class.java)) {
                        try {
                            val array = JSONArray()
                            for (v in value) {
                                array.put(toJsonValue(v, featureSwitch))
                            }
                            jsonArray = array
                        } catch (e: Throwable) {
                            // An element that fails on its own is already null from its recursive
                            // call; an error while building the array makes the whole list null
                            // instead of a partial array.
                            LogCache.logError(MapsDynamicLoader::class.java, e)
                        }
                    }
                    jsonArray
                } else {
                    // Unsupported values such as a Map are rejected here, and the outer catch logs
                    // the exception and returns null.
                    throw IllegalArgumentException(
                        "Invalid object found for JSON serialization: " +
                            value.toString())
                }
            } catch (e: Throwable) {
                LogCache.logError(MapsDynamicLoader::class.java, e)
                null
            }
        }

        @JvmStatic
        fun toJsonAction(action: ShareOpenGraphAction,
                                 featureSwitch: FacebookFeatureSwitch): JSONObject? {

            if (LogCache.disabled.contains(MapsDynamicLoader::class.java)) {
                return null
            }

            return try {
                val actionJson = JSONObject()
                // Each bundle key is copied with its converted value; a value that fails
                // conversion comes back as null, and put with null drops that key.
                for (key in action.bundle.keySet()) {
                    val value: Any? = action.bundle.get(key)
                    actionJson.put(key, toJsonValue(value, featureSwitch))
                }
                actionJson
            } catch (e: Throwable) {
                LogCache.logError(MapsDynamicLoader::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun toJsonObject(openGraphObject: ShareOpenGraphObject,
                         featureSwitch: FacebookFeatureSwitch): JSONObject? {

            if (LogCache.disabled.contains(MapsDynamicLoader::class.java)) {
                return null
            }

            // Works like toJsonAction over the object's bundle, and is the path toJsonValue takes
            // for nested objects, so deep nesting alternates between the two methods.
            return try {
                val `object` = JSONObject()
                for (key in openGraphObject.bundle.keySet()) {
                    val value: Any? = openGraphObject.bundle.get(key)
                    `object`.put(key, toJsonValue(value, featureSwitch))
                }
                `object`
            } catch (e: Throwable) {
                LogCache.logError(MapsDynamicLoader::class.java, e)
                return null
            }
        }

        /**
         * Creator shared by every getCreator call; once set, it is returned without checking
         * availability again.
         */
        @JvmField
        var creator: MapsInitializer? = null

        @JvmStatic
        @Throws(GooglePlayServicesNotAvailableException::class)
        fun getCreator(activity: Activity): MapsInitializer? {
            AppHelpers.checkNotNull(activity)
            if (creator != null) {
                return creator
            }
            // read but not used
            val versionCode = PlayServicesVersion.versionCode
            // Only an availability result of 0 goes on to loading; any other code is thrown inside
            // GooglePlayServicesNotAvailableException.
            val errorCode = PlayServicesAvailability.isAvailable(13400000, activity)
            when (errorCode) {
                0 -> {
                    Log.i("a", "Making Creator dynamically")
                    var binder: IBinder? = null

                    // A null remote context fails here with NullPointerException before any class
                    // is loaded.
                    val loader = getRemoteContext(activity)!!.classLoader
                    try {
                        AppHelpers.checkNotNull(loader)
                        // The class is built through its no-argument constructor and cast to
                        // IBinder; a missing class becomes IllegalStateException.
                        binder = instantiate(loader.loadClass("com.google.android.gms.maps.internal.CreatorImpl")) as IBinder?
                    } catch (e: ClassNotFoundException) {
                        throw IllegalStateException("Unable to find dynamic class com.google.android.gms.maps.internal.CreatorImpl")
                    }
                    // If instantiate returned null, creator stays unset and the creator!! below
                    // throws NullPointerException, which the RemoteException catch does not
                    // handle.
                    binder?.let {
                        // A local interface that is already a MapsInitializer is used directly;
                        // otherwise the binder and interface name build a new MapsInitializer.
                        val queryLocalInterface = it.queryLocalInterface("com.google.android.gms.maps.internal.ICreator")
                        creator = queryLocalInterface as? MapsInitializer
                            ?: MapsInitializer(it, "com.google.android.gms.maps.internal.ICreator", 4)
                    }
                    // The creator is already cached at this point, so if this transaction fails,
                    // later calls return it without retrying the transaction.
                    try {
                        // getRemoteContext now returns its cached context, so the resources come
                        // from the same module whose class loader was used above.
                        var resources = getRemoteContext(activity)!!.resources
                        val wrapped = ObjectWrapper(resources)
                        // The parcel carries the wrapped resources binder followed by an int and
                        // is sent through the creator's transact.
                        val parcel = creator!!.obtainParcel()
                        ParcelUtils.writeBinder(parcel, wrapped)
                        parcel.writeInt(12451000)
                        creator!!.transact(parcel, 6)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }

                    return creator
                }
                else -> throw GooglePlayServicesNotAvailableException(errorCode)
            }
        }

        @JvmStatic
        fun instantiate(clazz: Class<*>?): Any? {
            return try {
                // A null clazz throws NullPointerException here, which neither catch handles; only
                // the two reflection exceptions become IllegalStateException.
                clazz!!.newInstance()
            } catch (e: InstantiationException) {
                val name = clazz!!.name
                throw IllegalStateException(if (name.isNotEmpty())
                    "Unable to instantiate the dynamic class $name"
                else
                    "Unable to instantiate the dynamic class ")
            } catch (e: IllegalAccessException) {
                val name = clazz!!.name
                throw IllegalStateException(if (name.isNotEmpty())
                    "Unable to call the default constructor of $name"
                else
                    "Unable to call the default constructor of ")
            }
        }

        /**
         * Cached remote module context. A null result from a failed load is stored too, and
         * because the check below skips null, the next call tries the load again.
         */
        @JvmField
        var appContext: Context? = null

        @JvmStatic
        fun getRemoteContext(activity: Activity): Context? {
            var remoteContext: Context? = appContext
            if (remoteContext != null) {
                return remoteContext
            }
            try {
                // The dynamite module is tried first; any Exception falls back to a package
                // context for the services package.
                val loaded = DynamiteLoader.load(activity, DynamiteLoader.defaultPolicy, "com.google.android.gms.maps_dynamite")
                remoteContext = loaded.context
            } catch (e: Exception) {
                Log.e("a", "Failed to load maps module, use legacy", e)
                // read but not used
                val versionCode = PlayServicesVersion.versionCode
                // A NameNotFoundException leaves the remote context null.
                remoteContext = try {
                    activity.createPackageContext("com.google.android.gms", 3)
                } catch (ignored: PackageManager.NameNotFoundException) {
                    null
                }
            }

            appContext = remoteContext
            return remoteContext
        }
    }
}
