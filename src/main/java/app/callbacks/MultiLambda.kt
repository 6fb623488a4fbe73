/*
 * MultiLambda is one Function1 whose `kind` picks the behaviour, while `target` and `argument`
 * hold the two captured values that each branch casts to the types it needs. The general
 * invoke(Any?) dispatches on kind. Kinds 0, 1, 11, 13, 14, 25, 26 and every kind it does not list
 * go to createEffect, which registers something and returns a holder of what was registered. Kinds
 * 3, 4, 5, 15, 18, 22 and 23 go to invoke(Throwable?) for teardown work and return Unit. Kind 7
 * runs resolveTypeface, and the other kinds do their work inline. A kind paired with wrongly typed
 * captures fails with a ClassCastException at its first cast.
 */
package app.callbacks

import L0.I0_2
import L0.Q0_2
import L0.R1_2
import L0.S1_2
import L0.Z_2
import L0.a0_2
import L0.d0_2
import L0.i0_2
import L0.k0_2
import L0.o_2
import L0.s1_2
import analytics.EventParams
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.os.CancellationSignal
import android.text.TextUtils
import android.view.Choreographer
import android.widget.CalendarView
import calendar.CalendarDate
import com.gardato.android.presentation.features.account.profile.UpdateUserInfoViewModel
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import com.gardato.android.presentation.features.collection.detail.DetailCollectionViewModel
import com.gardato.android.presentation.features.history.HistoryViewModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import datepicker.DateChangeListener
import detailactions.DetailCollectionAction
import collection.detail.OnBack
import collection.detail.Retry
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import location.LocationUpdatesListener
import useractions.BackClick
import useractions.EditEmailClick
import useractions.EditNameClick
import useractions.UpdateUserInfoAction
import userupdates.UpdateEmailTask
import userupdates.UpdateNameTask

@Suppress("UNCHECKED_CAST")
class MultiLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Runs under the lock held in disposableEntry.c. It marks the entry through `e`, then visits
     * each observer in `d` that is still reachable. For each one whose `b` is non-null, it passes
     * `b` to that observer's `a` and then clears `b`. After the loop it calls h() on `d`, and
     * after leaving the lock it calls d() on the G.a chain of `argument`. Kind 2 builds the I0_2
     * this method casts `target` to.
     */
    private fun closeInputConnections() {
        val disposableEntry = target as I0_2
        // Setting the flag and walking the list under the same lock keeps other code that holds
        // this lock from seeing the list half processed.
        synchronized(disposableEntry.c) {
            disposableEntry.e = true
            val observers = disposableEntry.d
            val _size = observers.H
            // With H at zero the loop is skipped, and the list still goes through h() below.
            if (_size > 0) {
                val content = observers.F
                for (i in 0 until _size) {
                    // Entries are weak references, so observers that have already been collected
                    // come back null and are skipped.
                    val observer = (content[i] as WeakReference<*>).get() as Z0.s_2?
                    if (observer != null) {
                        val disposable = observer.b
                        if (disposable != null) {
                            observer.a(disposable)
                            // Clearing `b` after handing it to `a` means a later pass over the
                            // same observer does not hand over the same value a second time.
                            observer.b = null
                        }
                    }
                }
            }
            disposableEntry.d.h()
        }
        (argument as d0_2).G.a.d()
    }

    /**
     * Returns a Y0.S_2 for the request in `argument`. A Y0.v_2 family is narrowed to fonts
     * matching weight and style, and those are tried in order until one yields a typeface. Fonts
     * that load asynchronously and are not cached are set aside in `pending`; if any were set
     * aside, the result is a Y0.P_2 that keeps loading them and reports through the callback `p1`.
     * Families that are not Y0.v_2 go to the platform path at the end, which throws when the
     * family type has no branch.
     */
    private fun resolveTypeface(p1: Any?): Y0.S_2 {
        val onAsyncCompletion = p1 as Function1<Any?, Any?>
        val resolver = target as Y0.t_2
        val asyncLoader = resolver.d
        val request = argument as Y0.N_2
        val loader = resolver.a
        val platformResolve = resolver.f
        val family = request.a
        var result: Y0.S_2? = null
        if (family is Y0.v_2) {
            val fonts = family.I
            val weight = request.b
            val style = request.c
            // First pass: keep only fonts whose weight equals the request and whose style
            // satisfies Y0.z_2.a.
            var matched = ArrayList<Y0.q_2>(fonts.size)
            for (i in 0 until fonts.size) {
                val font = fonts[i] as Y0.J_2
                if (font.b == weight && Y0.z_2.a(font.c, style)) {
                    matched.add(font)
                }
            }
            if (matched.isEmpty()) {
                val sameStyle = ArrayList<Y0.q_2>(fonts.size)
                for (i in 0 until fonts.size) {
                    val font = fonts[i] as Y0.J_2
                    if (Y0.z_2.a(font.c, style)) {
                        sameStyle.add(font)
                    }
                }
                // Without an exact match, fonts of the requested style are preferred, and the
                // whole family is used only when no font has that style.
                val candidates: List<Y0.q_2> = if (!sameStyle.isEmpty()) sameStyle else fonts
                // The sign of the comparison with Y0.D_2.G picks the light branch; otherwise the
                // comparison with Y0.D_2.H below splits heavy from medium.
                val comparison = weight.a(Y0.D_2.G)
                val targetWeight = weight.F
                if (comparison < 0) {
                    // Light request: closest lighter weight first, else the closest heavier one
                    var lighter: Y0.D_2? = null
                    var heavier: Y0.D_2? = null
                    // Tracks the heaviest weight below the target and the lightest at or above it,
                    // and a candidate equal to the target ends the search at once. Example with
                    // target 300 and weights 100, 200, 500: lighter is 200 and heavier is 500.
                    // With weights 400 and 600, lighter stays null.
                    for (i in 0 until candidates.size) {
                        val candidate = (candidates[i] as Y0.J_2).b
                        if (candidate.F < targetWeight) {
                            if (lighter == null || candidate.F > lighter.F) {
                                lighter = candidate
                            }
                        } else {
                            if (candidate.F <= targetWeight) {
                                lighter = candidate
                                heavier = lighter
                                break
                            }
                            if (heavier == null || candidate.F < heavier.F) {
                                heavier = candidate
                            }
                        }
                    }
                    // In the light case the lighter weight wins, and the heavier one is used only
                    // when nothing lighter exists; with weights 400 and 600 for target 300, 400 is
                    // chosen.
                    if (lighter == null) {
                        lighter = heavier
                    }
                    // The winner is a weight, not a font, so every candidate carrying that weight
                    // is collected. Several fonts can share one weight, and the loading loop below
                    // tries them in order.
                    matched = ArrayList(candidates.size)
                    for (i in 0 until candidates.size) {
                        val font = candidates[i]
                        if ((font as Y0.J_2).b == lighter) {
                            matched.add(font)
                        }
                    }
                } else {
                    val upperBound = Y0.D_2.H
                    if (weight.a(upperBound) > 0) {
                        // Heavy request: closest heavier weight first, else the closest lighter one
                        var lighter: Y0.D_2? = null
                        var heavier: Y0.D_2? = null
                        // Same scan as the light case, but the heavier result wins whenever one
                        // exists. With target 700 and weights 400 and 900, 900 is chosen; with
                        // weights 400 and 600, nothing is at or above 700, so 600 is chosen.
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as Y0.J_2).b
                            if (candidate.F < targetWeight) {
                                if (lighter == null || candidate.F > lighter.F) {
                                    lighter = candidate
                                }
                            } else {
                                if (candidate.F <= targetWeight) {
                                    lighter = candidate
                                    heavier = lighter
                                    break
                                }
                                if (heavier == null || candidate.F < heavier.F) {
                                    heavier = candidate
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matched = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val font = candidates[i]
                            if ((font as Y0.J_2).b == lighter) {
                                matched.add(font)
                            }
                        }
                    } else {
                        // Medium request: search weights up to the upper bound, then those above it
                        var lighter: Y0.D_2? = null
                        var heavier: Y0.D_2? = null
                        // Only candidates whose weight is at most the upper bound's F take part. A
                        // heavier match among them wins over a lighter one, and an exact match
                        // stops the scan.
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as Y0.J_2).b
                            if (candidate.F <= upperBound.F) {
                                if (candidate.F < targetWeight) {
                                    if (lighter == null || candidate.F > lighter.F) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidate.F <= targetWeight) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidate.F < heavier.F) {
                                        heavier = candidate
                                    }
                                }
                            }
                        }
                        if (heavier != null) {
                            lighter = heavier
                        }
                        matched = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val font = candidates[i]
                            if ((font as Y0.J_2).b == lighter) {
                                matched.add(font)
                            }
                        }
                        // If nothing at or below the upper bound matched, a second scan considers
                        // only weights at or above Y0.D_2.H and again prefers the closest heavier
                        // weight.
                        if (matched.isEmpty()) {
                            val minimum = Y0.D_2.H
                            var below: Y0.D_2? = null
                            var above: Y0.D_2? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as Y0.J_2).b
                                if (minimum == null || candidate.F >= minimum.F) {
                                    if (candidate.F < targetWeight) {
                                        if (below == null || candidate.F > below.F) {
                                            below = candidate
                                        }
                                    } else {
                                        if (candidate.F <= targetWeight) {
                                            below = candidate
                                            above = below
                                            break
                                        }
                                        if (above == null || candidate.F < above.F) {
                                            above = candidate
                                        }
                                    }
                                }
                            }
                            if (above != null) {
                                below = above
                            }
                            matched = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                if ((font as Y0.J_2).b == below) {
                                    matched.add(font)
                                }
                            }
                        }
                    }
                }
            }
            // Fonts are tried in matched order. Each pass through the loop either skips the
            // current font with continue or builds `pair` and breaks, so exactly one result comes
            // out of the loop.
            val cache = asyncLoader.a
            val matchedCount = matched.size
            var pending: MutableList<Y0.q_2>? = null
            var i = 0
            while (true) {
                val pair: Pair<List<Y0.q_2>?, Any?>
                if (i < matchedCount) {
                    val font = matched[i]
                    val loadingStrategy = (font as Y0.J_2).e
                    // The loading strategy picks the branch: 0 must load or throw, 1 may fail and
                    // be skipped, 2 may be deferred to async loading, and any other value throws.
                    if (!eh.a_2.P(loadingStrategy, 0)) {
                        if (eh.a_2.P(loadingStrategy, 1)) {
                            // Optional font: a load failure skips to the next candidate
                            val cached = synchronized(cache.c) {
                                val key = Y0.k_2(font)
                                (cache.a.a(key) as Y0.j_2?) ?: (cache.b.a(key) as Y0.j_2?)
                            }
                            val loaded: Any?
                            if (cached != null) {
                                loaded = cached.a
                            } else {
                                // runCatching turns a loader exception into null, so a failing
                                // optional font moves on to the next candidate instead of aborting
                                // the resolution.
                                loaded = runCatching { (loader as Y0.b_2).b(font) }.getOrNull()
                                // The outcome, null included, is handed to Y0.m_2.b along with the
                                // cache and loader.
                                Y0.m_2.b(cache, font, loader, loaded)
                            }
                            if (loaded == null) {
                                i++
                                continue
                            }
                            // The typeface is built from request.d, the loaded data and the font,
                            // using the requested weight and style.
                            val typeface = g.c_2.L(request.d, loaded, font, request.b, request.c)
                            // Pairs the typeface with whatever async fonts were set aside before
                            // this font. If that list is non-null, the result becomes
                            // asynchronous.
                            pair = Pair(pending, typeface)
                        } else {
                            if (!eh.a_2.P(loadingStrategy, 2)) {
                                throw IllegalStateException("Unknown font type $font")
                            }
                            // Async font: not yet cached fonts are collected for loading later
                            val cached = cache.a(font, loader)
                            if (cached == null) {
                                if (pending == null) {
                                    pending = j5.b_2.l0(arrayOf<Y0.q_2>(font))
                                } else {
                                    pending.add(font)
                                }
                                i++
                                continue
                            }
                            val loaded = cached.a
                            // A cache entry holding null is treated as a failed load and skipped.
                            if (loaded == null) {
                                i++
                                continue
                            }
                            val typeface = g.c_2.L(request.d, loaded, font, request.b, request.c)
                            pair = Pair(pending, typeface)
                        }
                    } else {
                        // Blocking font: a load failure is an error
                        val cached = synchronized(cache.c) {
                            val key = Y0.k_2(font)
                            (cache.a.a(key) as Y0.j_2?) ?: (cache.b.a(key) as Y0.j_2?)
                        }
                        val loaded: Any?
                        if (cached != null) {
                            loaded = cached.a
                        } else {
                            // Loader exceptions are rethrown as IllegalStateException naming the
                            // font, so a required font that fails ends the whole resolution.
                            loaded = try {
                                (loader as Y0.b_2).b(font)
                            } catch (e: Exception) {
                                throw IllegalStateException("Unable to load font $font", e)
                            }
                            Y0.m_2.b(cache, font, loader, loaded)
                        }
                        if (loaded == null) {
                            throw IllegalStateException("Unable to load font $font")
                        }
                        val typeface = g.c_2.L(request.d, loaded, font, request.b, request.c)
                        pair = Pair(pending, typeface)
                    }
                } else {
                    // Reached when no matched font produced a typeface. The platform resolver
                    // supplies the fallback, still paired with any queued async fonts.
                    pair = Pair(pending, platformResolve.invoke(request))
                }
                val remaining = pair.first
                val typeface = pair.second
                // With nothing queued, the result is a finished Y0.Q_2 flagged true.
                if (remaining == null) {
                    result = Y0.Q_2(typeface, true)
                    break
                }
                // Example: matched is [A, B], A is async and uncached, and B loads synchronously.
                // A is queued, B's typeface is found, and the pending list [A] plus B's typeface
                // go into the Y0.i_2 built here.
                val asyncTypeface = Y0.i_2(remaining, typeface, request, asyncLoader.a, onAsyncCompletion, loader)
                // Launches the Y0.w_2 work on asyncLoader.b with an UNDISPATCHED start, so it
                // begins in the current thread before any suspension. The caller at once gets a
                // Y0.P_2 wrapping the same object.
                sa.o_2.i0(asyncLoader.b, null, metrics.trace.L_2.UNDISPATCHED, Y0.w_2(asyncTypeface, null), 1)
                result = Y0.P_2(asyncTypeface)
                break
            }
        }
        // When the family is Y0.v_2, every path out of the loop above sets `result`, so `result`
        // stays null only for other family types.
        if (result != null) {
            return result
        }
        val platformLoader = resolver.e
        val provider = platformLoader.a
        val style = request.c
        val weight = request.b
        // A null family or a Y0.n_2 family has no name; provider.F chooses between Xc.g_2.j and
        // Xc.g_2.k for the typeface.
        val platformResult: Y0.Q_2? = if (family == null || family is Y0.n_2) {
            val typeface = when (provider.F) {
                0 -> Xc.g_2.j(null, weight, style)
                else -> Xc.g_2.k(null, weight, style)
            }
            Y0.Q_2(typeface, true)
        } else if (family is Y0.F_2) {
            val typeface = when (provider.F) {
                0 -> Xc.g_2.j(family.I, weight, style)
                else -> {
                    // Try a weight-suffixed family name before the plain one
                    var name = family.I
                    // Weight maps to a name suffix by hundreds. Example: 300 gives bucket 3 and
                    // "-light", 500 gives "-medium", and 900 gives "-black". Buckets 4, 6 and 7
                    // add no suffix, and the condition at 360 reduces to buckets 8 through 10.
                    val bucket = weight.F / 100
                    if (bucket >= 0 && bucket < 2) {
                        name = d.b_2.v(name, "-thin")
                    } else if (2 <= bucket && bucket < 4) {
                        name = d.b_2.v(name, "-light")
                    } else if (bucket != 4) {
                        if (bucket == 5) {
                            name = d.b_2.v(name, "-medium")
                        } else if ((6 > bucket || bucket >= 8) && (8 <= bucket && bucket < 11)) {
                            name = d.b_2.v(name, "-black")
                        }
                    }
                    val named: Typeface?
                    if (name.length == 0) {
                        named = null
                    } else {
                        val found = Xc.g_2.k(name, weight, style)
                        // If the suffixed lookup returns the same typeface as the platform default
                        // or as an unnamed lookup, no font with that name was found, so it is
                        // discarded.
                        named = if (found == Typeface.create(Typeface.DEFAULT, za.e_2.w(weight, style))
                            || found == Xc.g_2.k(null, weight, style)
                        ) null else found
                    }
                    // Falls back to the family name without a suffix when the suffixed name was
                    // not found.
                    named ?: Xc.g_2.k(family.I, weight, style)
                }
            }
            Y0.Q_2(typeface, true)
        } else {
            null
        }
        // Reached only for family types that neither branch above handles.
        if (platformResult == null) {
            throw IllegalStateException("Could not load font")
        }
        return platformResult
    }

    /**
     * Registers something and returns an a0.Q_2 holding what was registered. The `scope` parameter
     * is not read.
     */
    fun createEffect(scope: a0.S_2): a0.Q_2 =
        when (kind) {
            0 -> {
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = argument as Z_2
                // Kinds 0 and 1 register on the application context rather than the given context.
                // The returned V_2 carries the same context and callbacks, with 8 or 9 telling the
                // two apart.
                applicationContext.registerComponentCallbacks(callbacks)
                app.compose.lambdas2.V_2(8, context, callbacks)
            }
            1 -> {
                val context = target as Context
                val applicationContext = context.applicationContext
                val callbacks = argument as a0_2
                applicationContext.registerComponentCallbacks(callbacks)
                app.compose.lambdas2.V_2(9, context, callbacks)
            }
            11 -> {
                // The position provider is set before m() is called on the popup.
                val popup = target as k1.u_2
                popup.setPositionProvider(argument as k1.w_2)
                popup.m()
                k1.i_2()
            }
            13 -> {
                (target as j2.M_2).E(argument as androidx.lifecycle.D_2)
                app.compose.lambdas2.A0_2()
            }
            14 -> app.compose.lambdas2.V_2(11, target as a0.q1_2, argument as l2.i_2)
            // Kinds 25, 26 and the else branch share a pattern: wrap the view model in an s1_2
            // observer, add it to the owner's lifecycle, and return a J_2 that keeps both the
            // owner and that observer. The numbers passed in distinguish the three view models.
            25 -> {
                val model = argument as NotificationsViewModel
                val observer = s1_2(model, 4)
                val owner = target as androidx.lifecycle.D_2
                owner.lifecycle.a(observer)
                app.gardato.dialog.J_2(owner, observer, 1)
            }
            26 -> {
                val model = argument as UserInfoViewModel
                val observer = s1_2(model, 5)
                val owner = target as androidx.lifecycle.D_2
                owner.lifecycle.a(observer)
                app.gardato.dialog.J_2(owner, observer, 2)
            }
            else -> {
                val model = argument as HistoryViewModel
                val observer = s1_2(model, 6)
                val owner = target as androidx.lifecycle.D_2
                owner.lifecycle.a(observer)
                app.gardato.dialog.J_2(owner, observer, 3)
            }
        }

    /**
     * Dispatches on kind. Branches that exist only for side effects return Unit, so the Function1
     * contract always yields a value.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0, 1 -> createEffect(p1 as a0.S_2)
            // Builds the I0_2 entry that kind 3's closeInputConnections later casts its target to.
            2 -> I0_2(target as Q0_2, K0.W_2(argument as d0_2, 2))
            // These kinds delegate to the Throwable overload, so p1 must be a Throwable or null
            // here.
            3, 4, 5, 15, 18, 22, 23 -> {
                invoke(p1 as Throwable?)
                Unit
            }
            6 -> {
                val owner = p1 as o_2
                val composition = target as S1_2
                // Does nothing once composition.H is set. Otherwise the new content is stored
                // first, so both paths below work with it.
                if (!composition.H) {
                    val lifecycle = owner.a.lifecycle
                    val content = argument as Function2<Any?, Any?, Any?>
                    composition.J = content
                    // The first call records the lifecycle and adds the composition as its
                    // observer. Later calls re-run G.h with the new content directly, but only
                    // when the lifecycle is at least CREATED.
                    if (composition.I == null) {
                        composition.I = lifecycle
                        lifecycle.a(composition)
                    } else if (lifecycle.b() >= androidx.lifecycle.t_2.CREATED) {
                        val original = composition.G
                        val body = R1_2(composition, content, 1)
                        original.h(i0.c_2(-2000640158, body, true))
                    }
                }
                Unit
            }
            7 -> resolveTypeface(p1)
            8 -> {
                val state = p1 as Y0.S_2
                val cache = target as Y0.O_2
                val request = argument as Y0.N_2
                // The update runs under cache.a. A Y0.S_2, such as the one resolveTypeface
                // returns, is stored for the request when its a() is true; otherwise the request's
                // entry is passed to c().
                synchronized(cache.a) {
                    if (state.a()) {
                        cache.b.b(request, state)
                    } else {
                        cache.b.c(request)
                    }
                }
                Unit
            }
            9 -> {
                val value = p1 as Z0.i_2
                // Uses an identity comparison, so only the exact instance in `target` gets the " >
                // " marker; all other lines get three spaces and stay aligned.
                val prefix = if ((target as Z0.i_2) === value) " > " else "   "
                val builder = K0.G_2.y(prefix)
                val description = when (value) {
                    is Z0.a_2 -> d.b_2.y(
                        StringBuilder("CommitTextCommand(text.length=")
                            .append(value.a.F.length)
                            .append(", newCursorPosition="),
                        value.b,
                        ')'
                    )
                    is Z0.D_2 -> d.b_2.y(
                        StringBuilder("SetComposingTextCommand(text.length=")
                            .append(value.a.F.length)
                            .append(", newCursorPosition="),
                        value.b,
                        ')'
                    )
                    is Z0.C_2 -> value.toString()
                    is Z0.g_2 -> value.toString()
                    is Z0.h_2 -> value.toString()
                    is Z0.E_2 -> value.toString()
                    is Z0.l_2 -> value.toString()
                    is Z0.f_2 -> value.toString()
                    else -> {
                        // Anonymous classes have a null simpleName, so a placeholder label is used
                        // for them.
                        val className = value::class.simpleName
                        "Unknown EditCommand: " + (className ?: "{anonymous EditCommand}")
                    }
                }
                builder.append(description).toString()
            }
            10 -> {
                val coordinates = p1 as m0.r_2
                (target as K0.N_2).b0(coordinates.k(argument as m0.r_2))
                Unit
            }
            11 -> createEffect(p1 as a0.S_2)
            12 -> {
                val options = p1 as j2.Q_2
                val animSetup = j2.c_2.L
                val animBuilder = j2.e_2()
                // Both animation values start at -1 before j2.c_2.L fills them; g and h on the
                // options are always reset to -1.
                animBuilder.a = -1
                animBuilder.b = -1
                animSetup.invoke(animBuilder)
                val navOptions = options.a
                navOptions.e = animBuilder.a
                navOptions.f = animBuilder.b
                navOptions.g = -1
                navOptions.h = -1
                val destination = target as j2.G_2
                if (destination is j2.J_2) {
                    val hierarchy = j2.E_2.c(destination)
                    val navController = argument as j2.w_2
                    // Pop up to the start destination unless the current one is part of this graph
                    if (hierarchy.none { it == navController.g()?.G }) {
                        val startId = K0.f_2.e(navController.i()).M
                        val popUpSetup = j2.c_2.M
                        options.d = startId
                        val popUpBuilder = j2.d0_2()
                        popUpSetup.invoke(popUpBuilder)
                        options.f = popUpBuilder.a
                    }
                }
                Unit
            }
            13, 14 -> createEffect(p1 as a0.S_2)
            19 -> {
                val offset = (p1 as Number).toInt()
                // Looks up annotations tagged "URL" in the empty range at the offset, and only a
                // non-null pick is passed to the callback in `argument`.
                val annotation = jf.g_2.e1((target as T0.e_2).c(offset, offset, "URL")) as T0.d_2?
                if (annotation != null) {
                    (argument as Function1<Any?, Any?>).invoke(annotation.a)
                }
                Unit
            }
            20 -> {
                val code = p1 as String
                // Example: "0123" is valid, while "123" and "12a4" are not. The length check also
                // rejects an empty string, which isDigitsOnly would accept.
                val isValidCode = code.length == 4 && TextUtils.isDigitsOnly(code)
                (target as (String, Boolean) -> Unit)(code, isValidCode)
                (argument as () -> Unit)()
                Unit
            }
            21 -> {
                val params = p1 as EventParams
                val model = target as CollectionUiModel
                // The same id is sent under two keys, and a missing delivery id is sent as an
                // empty string.
                params.put("transaction_id", model.id.toString())
                params.put("expedition_id", model.id.toString())
                params.put("expedition_type", "collection")
                params.put("delivery_id", model.deliveryId ?: "")
                params.put("location_code", model.locationCode)
                params.put("box_code", model.boxCode)
                params.put("box_id", model.boxId.toString())
                params.put("lock_code", model.lockId)
                // Extra entries are put last, after all the fixed keys.
                val extras = argument as Map<String, String>?
                if (extras != null) {
                    for ((key, value) in extras) {
                        params.put(key, value)
                    }
                }
                Unit
            }
            24 -> {
                val action = p1 as UpdateUserInfoAction
                // Any action that is neither BackClick nor one of the two edit clicks is ignored.
                if (action is BackClick) {
                    (target as () -> Unit)()
                } else if (action is EditEmailClick) {
                    val vm = argument as UpdateUserInfoViewModel
                    val email = action.email
                    val scope = androidx.lifecycle.l0_2.f(vm)
                    // The update task is started in the view model's scope on its own dispatcher.
                    sa.o_2.i0(scope, vm.dispatcher, null, UpdateEmailTask(vm, email, null), 2)
                } else if (action is EditNameClick) {
                    val vm = argument as UpdateUserInfoViewModel
                    val name = action.name
                    val surname = action.surname
                    val scope = androidx.lifecycle.l0_2.f(vm)
                    sa.o_2.i0(scope, vm.dispatcher, null, UpdateNameTask(vm, name, surname, null), 2)
                }
                Unit
            }
            25, 26 -> createEffect(p1 as a0.S_2)
            27 -> {
                val calendarView = p1 as CalendarView
                // The calendar is positioned from the date's millisecond time before the change
                // listener that forwards to `argument` is attached.
                calendarView.date = (target as CalendarDate).date.time
                calendarView.setOnDateChangeListener(DateChangeListener(argument as Function1<Any?, Any?>))
                Unit
            }
            28 -> {
                val action = p1 as DetailCollectionAction
                if (action is OnBack) {
                    (target as () -> Unit)()
                } else if (action is Retry) {
                    (argument as DetailCollectionViewModel).retry()
                }
                Unit
            }
            else -> createEffect(p1 as a0.S_2)
        }

    /**
     * Teardown behaviour for the kinds invoke(Any?) routes here. Only kind 15 reads the Throwable;
     * the others ignore it.
     */
    fun invoke(p1: Throwable?) {
        when (kind) {
            3 -> closeInputConnections()
            4 -> {
                val clock = target as i0_2
                val callback = argument as Choreographer.FrameCallback
                // Removal from the list in clock.L happens under clock.J.
                synchronized(clock.J) {
                    clock.L.remove(callback)
                }
            }
            5 -> (target as k0_2).F.removeFrameCallback(argument as Choreographer.FrameCallback)
            15 -> {
                val cancellationSignal = target as l1.h_2<Any?>
                when (p1) {
                    null -> {
                        val value = (argument as metrics.trace.Q_2<*>).j()
                        // Kind 15 maps the completion cause onto the future in `b`. A null cause
                        // completes it with argument.j(), a CancellationException cancels it with
                        // interruption, and any other error fails it. `d` is set before each
                        // attempt, and `a`, `b` and `c` are cleared only when the future accepts
                        // the outcome.
                        cancellationSignal.d = true
                        val future = cancellationSignal.b
                        if (future != null && future.G.n(value)) {
                            cancellationSignal.a = null
                            cancellationSignal.b = null
                            cancellationSignal.c = null
                        }
                    }
                    is CancellationException -> {
                        cancellationSignal.d = true
                        val future = cancellationSignal.b
                        if (future != null && future.G.cancel(true)) {
                            cancellationSignal.a = null
                            cancellationSignal.b = null
                            cancellationSignal.c = null
                        }
                    }
                    else -> {
                        cancellationSignal.d = true
                        val future = cancellationSignal.b
                        if (future != null && future.G.o(p1)) {
                            cancellationSignal.a = null
                            cancellationSignal.b = null
                            cancellationSignal.c = null
                        }
                    }
                }
            }
            18 -> {
                (target as CancellationSignal?)?.cancel()
                (argument as rg.v0_2).e(null)
            }
            22 -> {
                val activity = target as androidx.fragment.app.A_2
                val address = argument as String
                // The address is passed through Uri.encode so spaces and reserved characters
                // survive in the query. runCatching stops a failed launch, such as no activity
                // handling the intent, from propagating, and kh.b_2.a.e() is called in that case.
                val launched = runCatching {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr=${Uri.encode(address)}"),
                        )
                    )
                }
                if (launched.exceptionOrNull() != null) {
                    kh.b_2.a.e()
                }
            }
            else -> {
                // Remaining kinds clear every pending message and callback on the listener's
                // handler, then detach the listener from the LocationManager.
                with(target as LocationUpdatesListener) {
                    handler.removeCallbacksAndMessages(null)
                    (argument as LocationManager).removeUpdates(this)
                }
            }
        }
    }
}
