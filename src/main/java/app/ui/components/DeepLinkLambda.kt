/*
 * One Function1 body serves three constructors; each stores its arguments in the same six generic
 * fields and fixes variant. Variant 0 writes scale, alpha and transform origin into a graphics
 * layer scope from captured states. Variant 1 takes a saved dynamic link, may copy its URI into
 * the activity intent, logs a deeplink_open event and answers a result channel. Any other variant
 * passes a type constructor and argument list to the type factory together with the received
 * refiner. Each field means something different per variant, so the constructor that was used
 * decides which casts are valid.
 */
package app.ui.components

import android.app.Activity
import android.net.Uri
import animation.AnimatedValue
import animation.AppearState
import channels.ResultChannel
import channels.ResultProducer
import collections.ListUtils
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import graphics.LayerScopeImpl
import graphics.Origin
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import links.SavedDynamicDataInternal
import runtime.ReadableState
import runtime.WritableState
import strings.StringMatching
import strings.StringSplitting
import app.ui.support.ComposeSupportKt
import app.dynamiclink.AnalyticsLinkTracker

/**
 * Shared lambda body for three call sites, selected by [variant]:
 * 0 - applies scale, alpha and transform origin to a graphics layer
 * 1 - handles a resolved dynamic link and reports it
 * 2 - refines a type constructor with a [KotlinTypeRefiner]
 */
class DeepLinkLambda private constructor(
    val variant: Int,
    val flag: Boolean,
    val holder: Any?,
    val target: Any?,
    val input: Any?,
    val owner: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds variant 1: the tracker goes to holder, the result channel to target, the filter to
     * input, the activity to owner and restoreAlways to flag.
     */
    constructor(
        analyticsLinkTracker: AnalyticsLinkTracker,
        result: ResultChannel,
        filter: String,
        activity: Activity,
        restoreAlways: Boolean,
    ) : this(1, restoreAlways, analyticsLinkTracker, result, filter, activity)

    /**
     * Builds variant 2: typeConstructor goes to holder, list to target, attributes to input and
     * scope to owner.
     */
    constructor(
        list: List<*>,
        scope: MemberScope,
        attributes: TypeAttributes,
        typeConstructor: TypeConstructor,
        flag: Boolean,
    ) : this(2, flag, typeConstructor, list, attributes, scope)

    /**
     * Builds variant 0: appearState goes to holder, originState to target, scaleState to input,
     * alphaState to owner and followState to flag.
     */
    constructor(
        followState: Boolean,
        appearState: AppearState,
        originState: WritableState,
        scaleState: AnimatedValue,
        alphaState: AnimatedValue,
    ) : this(0, followState, appearState, originState, scaleState, alphaState)

    override fun invoke(value: Any?): Any? {
        when (this.variant) {
            0 -> {
                val viewState = value as LayerScopeImpl
                // With flag false, both scales come from the input state and alpha from the owner
                // state. With flag true they follow the appear state: visible gives scale 1 and
                // alpha 1, hidden gives scale 0.8 and alpha 0.
                val scaleX = if (!flag) ((input as ReadableState).value as Number).toFloat()
                    else if ((holder as AppearState).current.value as Boolean) 1.0f else 0.8f
                viewState.setScaleX(scaleX)
                var scaleY = 0.8f
                if (!flag) {
                    scaleY = ((input as ReadableState).value as Number).toFloat()
                } else if ((holder as AppearState).current.value as Boolean) {
                    scaleY = 1.0f
                }
                viewState.setScaleY(scaleY)
                var alpha = 1.0f
                if (!flag) {
                    alpha = ((owner as ReadableState).value as Number).toFloat()
                } else if (!((holder as AppearState).current.value as Boolean)) {
                    alpha = 0.0f
                }
                viewState.setAlpha(alpha)
                viewState.setTransformOrigin(((target as WritableState).value as Origin).packed)
                return Unit
            }
            // Variant 1 leaves the when and continues with the link handling below.
            1 -> {}
            else -> {
                val refiner = value as KotlinTypeRefiner
                KotlinTypeFactory.a(KotlinTypeFactory.a, holder as TypeConstructor, refiner, target as List<*>)
                return null
            }
        }

        // When the saved link is null, the channel just receives false and is closed.
        val deepLinkData = value as SavedDynamicDataInternal?

        if (deepLinkData != null) {
            val linkData: DynamicLinkData? = deepLinkData.data
            val uri = linkData?.G?.let { Uri.parse(it) }
            val analyticsLinkTracker = holder as AnalyticsLinkTracker

            // A URI equal to the last one handled is not processed again and only sends false.
            // Otherwise it becomes the new lastUri.
            if (uri != analyticsLinkTracker.lastUri) {
                analyticsLinkTracker.lastUri = uri

                val filter = input as String
                // An empty filter matches every URI; otherwise the URI text is checked for the
                // filter.
                val matches = filter.length == 0 || StringMatching.contains(uri.toString(), filter, false)
                val activity = owner as Activity
                val data = activity.intent.data
                // Only replace the intent data when it is empty, unless told to always do so
                val restoreNeeded = if (data != null) data.toString().length == 0 || flag else true
                // The intent data is replaced, and true is later sent, only when both conditions
                // hold. For example, a matching link with intent data already set and flag false
                // sends false but is still logged.
                val override: Boolean = if (matches && restoreNeeded) {
                    activity.intent.data = uri
                    true
                } else false

                val analyticsSource = uri?.toString()?.let { ListUtils.pick(StringSplitting.split(it)) as String? }
                val analyticsSourceFile = uri?.getQueryParameter("analytics")
                val campaign = uri?.getQueryParameter("campaign")

                val params = ComposeSupportKt.toBundle(
                    "source" to analyticsSource,
                    "analytics" to analyticsSourceFile,
                    "campaign" to campaign,
                )
                analyticsLinkTracker.analytics.log("deeplink_open", params)

                (target as ResultProducer).trySend(override)
                (target as ResultProducer).close(null)
            } else {
                (target as ResultProducer).trySend(false)
                (target as ResultProducer).close(null)
            }
        } else {
            (target as ResultProducer).trySend(false)
            (target as ResultProducer).close(null)
        }

        return Unit
    }
}
