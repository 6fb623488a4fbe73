/*
 * Replays one stored composable call, picked by kind, when invoked. Kinds 0 and 1 re-render a list
 * or grid item through its provider, and the other kinds call a screen, card, dialog or item
 * composable with a stored receiver and parameter. Stored values are cast back to the types each
 * target takes, and the changed argument passed to invoke is not read.
 */
package ui.compose.screens

import account.AccountScreens
import cardmodels.CardModel
import cards.CardComposables
import com.gardato.android.presentation.features.account.user.UserInfoViewModel
import com.gardato.android.presentation.features.home.models.CollectionStatusUiModel
import com.gardato.android.presentation.features.home.models.EcommerceUiModel
import com.gardato.android.presentation.features.invite.InviteViewModel
import com.gardato.android.presentation.features.lock.keypad.openboxstuckpackage.OpenBoxStuckPackageDialogFragmentViewModel
import com.gardato.android.presentation.features.subscriptions.RequestSubscriptionsViewModel
import com.gardato.android.presentation.features.transfer.ReceiveTransferViewModel
import composeutil.ComposeScreens
import data.DataModel
import dialogs.DialogComposables
import grid.LazyGridItemProvider
import home.HomeComposables
import items.ItemModel
import kotlin.jvm.internal.Lambda
import lifecycleui.LifecycleComposables
import material.HostState
import models.ContentModel
import modifier.Modifier
import runtime.Composer
import screens.ScreenComposables
import widgets.WidgetComposables

class ScreenContentLambda : Lambda<Unit>, (Composer, Int) -> Unit {
    val kind: Int
    val receiver: Any?
    val index: Int
    val param: Any?
    val flags: Int

    /**
     * The two constructors differ only in where the Int sits among the first three arguments, so
     * callers select one by argument types; both store the same fields.
     */
    constructor(receiver: Any?, index: Int, param: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.receiver = receiver
        this.index = index
        this.param = param
        this.flags = flags
    }

    constructor(receiver: Any?, param: Any?, index: Int, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.receiver = receiver
        this.param = param
        this.index = index
        this.flags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // LazyItemProvider.renderItem stores this path as its restart block, so the item
            // recomposes with its original index, key and flags, with bit 0 forced on.
            0 -> (receiver as LazyItemProvider).renderItem(index, param, composer, ComposeScreens.shuffleBits(flags or 1))
            1 -> (receiver as LazyGridItemProvider).renderItem(index, param, composer, ComposeScreens.shuffleBits(flags or 1))
            // Here the Int field is the first flags word, forced with bit 0, and flags passes
            // through as the second word.
            2 -> AccountScreens.UserInfoScreen(receiver as UserInfoViewModel?, param as ((Any?) -> Unit)?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            // Kinds 3 and 7 instead pass index as the item's position and flags as the only flags
            // word.
            3 -> ScreenComposables.CollectionStatusItem(receiver as CollectionStatusUiModel?, index, param as ((Any?) -> Unit)?, composer, ComposeScreens.shuffleBits(flags or 1))
            4 -> ScreenComposables.InviteScreen(receiver as InviteViewModel?, param as (() -> Unit)?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            5 -> WidgetComposables.CallbackContent(receiver as Modifier?, param as ((Any?) -> Unit)?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            6 -> WidgetComposables.ModelContent(receiver as Modifier?, param as ContentModel?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            7 -> WidgetComposables.IndexedModelItem(receiver as ItemModel?, index, param as ((Any?) -> Unit)?, composer, ComposeScreens.shuffleBits(flags or 1))
            8 -> DialogComposables.OpenBoxStuckPackageDialog(receiver as OpenBoxStuckPackageDialogFragmentViewModel?, param as (() -> Unit)?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            9 -> HomeComposables.EcommerceItem(receiver as Modifier?, param as EcommerceUiModel?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            10 -> AccountScreens.RequestSubscriptionsScreen(receiver as RequestSubscriptionsViewModel?, param as (() -> Unit)?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            11 -> ComposeScreens.ReceiveTransferScreen(receiver as ReceiveTransferViewModel?, param as HostState?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            12 -> CardComposables.ModelCard(receiver as Modifier?, param as CardModel?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            13 -> LifecycleComposables.ModelWithLifecycle(receiver as DataModel?, param as androidx.lifecycle.s_2?, composer, ComposeScreens.shuffleBits(index or 1), flags)
            else -> LifecycleComposables.ListWithLifecycle(receiver as List<*>?, param as androidx.lifecycle.s_2?, composer, ComposeScreens.shuffleBits(index or 1), flags)
        }
    }

}
