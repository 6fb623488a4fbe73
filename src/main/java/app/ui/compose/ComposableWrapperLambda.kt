/*
 * Packs a composable call and its captured arguments into one restartable (Composer, Int)
 * function, so a single class can stand in for many different composables. Each instance keeps
 * three untyped argument slots, two integer flag fields and an integer kind. The secondary
 * constructors fix the kind and slot order for their own call shapes, while the primary and
 * six-argument constructors leave the kind to the caller. When invoked, the class switches on
 * kind, casts the slots to what that target expects and calls it with the given Composer. Kinds
 * outside 0 to 28 fall through to the pull-refresh list.
 */
package app.ui.compose

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.SkippableItem
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.access.AccessState
import app.account.models.AccountState
import app.account.screens.AccountScreens
import app.compat2.ComposableScreens
import app.dispatch.DispatchState
import app.feature.state.ComposableSheet
import app.feature.state.FeatureStatus
import app.history.items.HistoryItemModel
import app.history.state.HistoryUiState
import home.presentation.mappers.ComposeErrors
import app.incidents.IncidentsState
import app.notifications.NotificationsUiModel
import app.notifications.screens.NotificationScreens
import app.states.StateUiModel
import app.translations.CoroutineUtils
import app.ui.layout.LayoutHosts
import app.ui.layout.SubcomposeState
import app.ui.panels.PanelScreens
import app.ui.screens.ScreenComposables
import app.ui.screens0.ComposeScreens
import app.ui.screens3.ComposeScreensKt
import app.ui.states.StateScreens
import app.ui.widgets.ContentPanelState
import app.ui.widgets.HostPanelState
import app.ui.window.DialogSettings
import app.ui2.ListHostState
import app.ui2.ScreenSheetState
import app.ui2.SelectionListState
import app.userinfo.UserInfoState
import com.gardato.android.presentation.features.account.settings.NotificationsViewModel
import com.gardato.android.presentation.features.history.HistoryViewModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.home.models.ReturnUiModel
import kotlin.jvm.internal.Lambda

/**
 * changed and defaultFlags are forwarded as the target's flag arguments, except that the kind 1
 * and kind 2 constructors store an item index in changed. first, second and third are untyped and
 * are cast only inside invoke, so a slot of the wrong type fails with ClassCastException when the
 * function runs, not when it is built.
 */
class ComposableWrapperLambda(
    val changed: Int,
    val defaultFlags: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 1 shape: provider, key and contentKey go to first, second and third, the index goes to
     * changed and the flags go to defaultFlags.
     */
    constructor(
        provider: LazyLayoutItemProvider,
        key: Any?,
        index: Int,
        contentKey: Any?,
        flags: Int
    ) : this(index, flags, 1, provider, key, contentKey)

    /**
     * Kind 2 shape: key, pinned list and content go to first, second and third, with the index
     * again held in changed and the flags in defaultFlags.
     */
    constructor(
        key: Any?,
        index: Int,
        pinnedItems: LazyLayoutPinnedItemList,
        content: Function2<Composer, Int, Unit>,
        flags: Int
    ) : this(index, flags, 2, key, pinnedItems, content)

    /**
     * Kind 24 stores title, modifier and subtitle in that slot order; a call with ("A", "B", m)
     * stores first = "A", second = m, third = "B", and the kind 24 branch passes first, third,
     * second, which gives back "A", "B", m.
     */
    constructor(
        title: String,
        subtitle: String,
        modifier: Modifier,
        changed: Int,
        defaultFlags: Int
    ) : this(changed, defaultFlags, 24, title, modifier, subtitle)

    /**
     * Generic shape: value goes to first, modifier to second and extra to third, with the kind
     * chosen by the caller. It suits only branches that cast second to Modifier; for a kind such
     * as 16, whose branch casts second to a function type, the cast of an ordinary Modifier fails.
     */
    constructor(
        modifier: Modifier,
        value: Any?,
        extra: Any?,
        changed: Int,
        defaultFlags: Int,
        kind: Int
    ) : this(changed, defaultFlags, kind, value, modifier, extra)

    // kind selects the composable that is restarted with the captured arguments.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Composer, i: Int) {

        val f = second
        val obj3 = third
        // Every branch except 1 and 2 passes shuffleBits(changed or 1) followed by defaultFlags
        // unchanged; with changed = 6 the target gets shuffleBits(7), and with changed = 7 it gets
        // the same value, since the lowest bit is already set.
        when (kind) {
            0 -> InviteType.menuColumn(
                first as MenuColors,
                f as Modifier,
                obj3 as Function3<MenuColors, Composer, Int, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags
            )

            // Here changed is the item index and defaultFlags carries the flags, so the lowest bit
            // is set on defaultFlags instead; key and contentKey pass through without a cast.
            1 -> SkippableItem(
                first as LazyLayoutItemProvider,
                f,
                changed,
                obj3,
                composer,
                ComposeScreens.shuffleBits(defaultFlags or 1)
            )

            // The key in first is passed without a cast, the index comes from changed and the
            // flags from defaultFlags, as for kind 1.
            2 -> LazyLayoutPinnableItem(
                first,
                changed,
                f as LazyLayoutPinnedItemList,
                obj3 as Function2<Composer, Int, Unit>,
                composer,
                ComposeScreens.shuffleBits(defaultFlags or 1)
            )

            3 -> ComposeScreens.transferSelectionList(
                first as SelectionListState,
                f as Modifier,
                obj3 as Function3<Any?, Composer, Int, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags
            )

            4 -> ComposeScreens.transferListHost(
                first as ListHostState,
                f as Modifier,
                obj3 as Function3<Any?, Composer, Int, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags
            )

            5 -> PanelScreens.contentPanel(
                first as ContentPanelState,
                f as Modifier,
                obj3 as Function3<Any?, Composer, Int, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags
            )

            6 -> PanelScreens.hostPanel(
                first as HostPanelState,
                f as Modifier,
                obj3 as Function3<Any?, Composer, Int, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags
            )

            7 -> LayoutHosts.subcomposeLayout(
                first as SubcomposeState,
                f as Modifier,
                obj3 as Function2<Any?, Any?, Any?>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            // first is the view factory and third is the update callback that AndroidView runs on
            // the created view.
            8 -> AndroidView(
                first as Function1<Context, View>,
                f as Modifier,
                obj3 as Function1<View, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            9 -> CoroutineUtils.dialog(
                first as Function0<Unit>,
                f as DialogSettings,
                obj3 as Function2<Composer, Int, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            // Kinds 10, 12 to 15 and 18, and the fallback, take the modifier as their first
            // argument, so they read second before first.
            10 -> ComposeScreens.historyItemRow(
                f as Modifier,
                first as HistoryItemModel,
                obj3 as Function0<Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            11 -> ComposeScreens.media(
                first as String,
                f as Modifier,
                obj3 as Function2<Composer, Int, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            12 -> ComposableScreens.collectionCard(
                f as Modifier,
                first as CollectionUiModel,
                obj3 as Function0<Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            // In kinds 13 and 14 the third slot holds a String rather than a callback.
            13 -> ComposableScreens.collectionStatus(
                f as Modifier,
                first as CollectionStatusUiModel,
                obj3 as String,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )


            14 -> ComposeErrors.statusRow(
                f as Modifier,
                first as FeatureStatus,
                obj3 as String,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            15 -> ComposeErrors.returnCard(
                f as Modifier,
                first as ReturnUiModel,
                obj3 as Function0<Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            // Kinds 16, 19, 20, 26 and 28 share one slot layout: the state in first, an event
            // callback in second and a HostPanelState in third.
            16 -> ComposeScreens.userInfoForm(
                first as UserInfoState,
                f as Function1<Any?, Unit>,
                obj3 as HostPanelState,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            // Kinds 17 and 27 take two plain no-argument callbacks from second and third.
            17 -> ScreenComposables.notificationSettings(
                first as NotificationsViewModel,
                f as Function0<Unit>,
                obj3 as Function0<Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            18 -> NotificationScreens.sectionRow(
                f as Modifier,
                first as AccountScreens,
                obj3 as Function1<Any?, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            19 -> NotificationScreens.notificationsContent(
                first as NotificationsUiModel,
                f as Function1<Any?, Unit>,
                obj3 as HostPanelState,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            20 -> AccountScreens.accountContent(
                first as AccountState,
                f as Function1<Any?, Unit>,
                obj3 as HostPanelState,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            // Kinds 21 to 23 follow the same layout as 16 but expect a ScreenSheetState in third.
            21 -> ScreenComposables.builtInDispatchStateContent(
                first as DispatchState,
                f as Function1<Any?, Unit>,
                obj3 as ScreenSheetState,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            22 -> StateScreens.stateContent(
                first as StateUiModel,
                f as Function1<Any?, Unit>,
                obj3 as ScreenSheetState,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            23 -> ScreenComposables.access(
                first as AccessState,
                f as Function1<Any?, Unit>,
                obj3 as ScreenSheetState,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            24 -> ComposeScreensKt.titleSubtitle(
                first as String,
                obj3 as String,
                f as Modifier,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            25 -> ComposeErrors.historyRoute(
                first as HistoryViewModel,
                f as Function0<Unit>,
                obj3 as Function1<Any?, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            26 -> AccountScreens.historyContent(
                first as HistoryUiState,
                f as Function1<Any?, Unit>,
                obj3 as HostPanelState,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags,
            )

            27 -> ScreenComposables.SheetForType(
                first as ComposableSheet,
                f as Function0<Unit>,
                obj3 as Function0<Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags
            )

            // Kind 28 and the fallback both cast first to IncidentsState. Any kind not matched
            // above, including negative values, reaches PullRefreshList, which takes the modifier
            // from second and a callback from third.
            28 -> ScreenComposables.IncidentsScreen(
                first as IncidentsState,
                f as Function1<Any?, Unit>,
                obj3 as HostPanelState,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags
            )

            else -> ComposeScreensKt.PullRefreshList(
                f as Modifier,
                first as IncidentsState,
                obj3 as Function1<Any?, Unit>,
                composer,
                ComposeScreens.shuffleBits(changed or 1),
                defaultFlags
            )
        }
    }
}
