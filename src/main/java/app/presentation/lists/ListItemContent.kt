/*
 * Renders one lazy-list row: the branch fixed at construction picks which type the element at
 * state[index] is cast to and which item composable draws it. Most rows wrap actionContent
 * together with the item into a click callback and pass it to the composable. Rows without item
 * data wrap actionContent alone. So user actions on a row go back through actionContent. invoke
 * needs an index within the bounds of state, and the element types in state must match the branch.
 */
package app.presentation.lists

import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compat2.ComposableScreens
import app.dispatch2.SwitchingLambda
import app.environments2.EnvironmentClickWrapper
import app.feature.state.HomeListItem
import app.helpers2.AppHelpers
import app.history.state.CollectionItem
import app.history.state.CollectionStatus
import app.history.state.HeaderItem
import app.lock.flow.ViewModelContext
import app.ui.compose7.ComposeUiHelpers
import app.ui.screens3.HomeItemContent
import app.ui.screens4.LocationComposableSingletons
import app.ui.screens4.LocationSelectLambda
import actions.ButtonHandlerFactory
import country.CountryClickHandler
import com.gardato.android.presentation.features.location.models.LocationUiModel
import com.gardato.auth.presentation.features.country.models.CountryUiModel
import design.theme.AppDimens
import environment.EnvironmentUiModel
import screens.EnvironmentsScreen
import collections.CollectionEntry
import collections.ListEntry
import sections.ComposeScreens

/**
 * Item content for lazy lists; [branch] selects which item composable renders `state[index]`.
 */
internal class ListItemContent(
    private val branch: Int,
    private val state: List<Any>,
    private val actionContent: (Any) -> Any?,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Branches 0 to 5 each expect one element type, and any other value, negatives included,
        // falls to the environment row. A mismatch between branch and the contents of state makes
        // the cast throw ClassCastException.
        when (branch) {
            0 -> {
                // Only CollectionItem and HeaderItem draw anything here; any other
                // CollectionStatus subtype leaves the row empty.
                val ob = state[index] as CollectionStatus
                when (ob) {
                    is CollectionItem -> {
                        val modifier = e_2.c(Modifier, 1f)
                        AppHelpers.getDimens()
                        val modifier2 = modifier.padding(top = AppDimens.collectionItemTopSpacing)
                        // remember is keyed on actionContent and the item, so the callback is
                        // rebuilt only when either of them changes. Recomposing with the same item
                        // reuses the same function instance.
                        val cleanupJob: Function0<Unit> =
                            remember(actionContent, ob) { ViewModelContext(28, actionContent, ob) }
                        ComposableScreens.CollectionItem(modifier2, ob.collection, cleanupJob)
                    }
                    is HeaderItem -> {
                        val modifier = e_2.c(Modifier, 1f)
                        AppHelpers.getDimens()
                        // Headers use itemSpacing as top padding, while collection rows use
                        // collectionItemTopSpacing.
                        val modifier3 = modifier.padding(top = AppDimens.itemSpacing)
                        ComposeScreens.titledSection(ob.text, modifier3)
                    }
                    else -> Unit
                }
            }
            1 -> {
                val ob = state[index] as HomeListItem
                // Home items pass through unchanged; any callback wiring for them happens inside
                // HomeItemContent.
                HomeItemContent(ob, actionContent)
            }
            2 -> {
                // This branch draws the same layout as CollectionItem in branch 0, but builds its
                // callback with SwitchingLambda. ListEntry subtypes other than CollectionEntry
                // draw nothing.
                val item = state[index] as ListEntry
                when (item) {
                    is CollectionEntry -> {
                        val modifier = e_2.c(Modifier, 1f)
                        AppHelpers.getDimens()
                        val modifier2 = modifier.padding(top = AppDimens.collectionItemTopSpacing)
                        val cleanupJob: Function0<Unit> =
                            remember(actionContent, item) { SwitchingLambda(0, actionContent, item) }
                        ComposableScreens.CollectionItem(modifier2, item.collection, cleanupJob)
                    }
                    else -> Unit
                }
            }
            3 -> {
                val item = state[index] as LocationUiModel
                when (item) {
                    is LocationUiModel.LeadCreation -> {
                        // The key is only actionContent because this row gives no item data to its
                        // handler. Branch 3 gets the value 24 and the search row gets 25.
                        val onCreate: Function0<Unit> = remember(actionContent) { ButtonHandlerFactory.create(24, actionContent) }
                        ComposeUiHelpers.ActionButtonRow(null, onCreate)
                    }
                    is LocationUiModel.Location -> {
                        // The fixed test tag lets UI tests find location rows.
                        val processSpecList = Modifier.testTag("TestTagLocationSelectionItem")
                        val preprocessors: Function0<Unit> =
                            remember(actionContent, item) { LocationSelectLambda(actionContent, item) }
                        // The address city is passed as the first text and line1 as the second;
                        // the two null arguments are left unset.
                        val addr = item.address
                        EnvironmentsScreen.EnvironmentItem(
                            processSpecList,
                            addr.city,
                            addr.line1,
                            null,
                            preprocessors,
                            null,
                            LocationComposableSingletons.itemContent,
                        )
                    }
                    is LocationUiModel.Search -> {
                        val onSearchClick: Function0<Unit> = remember(actionContent) { ButtonHandlerFactory.create(25, actionContent) }
                        AppHelpers.LocationSearchBar(onSearchClick)
                    }
                    else -> Unit
                }
            }
            // Branches 4 and 5 draw the same CountryItem with horizontal itemSpacing padding. They
            // differ only in the last argument given to CountryClickHandler, 0 here and 1 in
            // branch 5.
            4 -> {
                val item = state[index] as CountryUiModel
                val modifier = e_2.c(Modifier, 1f)
                AppHelpers.getDimens()
                val modifier2 = modifier.padding(horizontal = AppDimens.itemSpacing)
                val onCountryClick: Function1<CountryUiModel, Unit> =
                    remember(actionContent, item) { CountryClickHandler(actionContent, item, 0) }
                EnvironmentsScreen.CountryItem(modifier2, item, onCountryClick)
            }
            5 -> {
                val item = state[index] as CountryUiModel
                val modifier = e_2.c(Modifier, 1f)
                AppHelpers.getDimens()
                val modifier2 = modifier.padding(horizontal = AppDimens.itemSpacing)
                val onDialCodeClick: Function1<CountryUiModel, Unit> =
                    remember(actionContent, item) { CountryClickHandler(actionContent, item, 1) }
                EnvironmentsScreen.CountryItem(modifier2, item, onDialCodeClick)
            }
            else -> {
                // Environment rows remember two callbacks from EnvironmentClickWrapper, told apart
                // by the last argument 0 or 1, and pass both to the editable item.
                val item = state[index] as EnvironmentUiModel
                val processSpecList: Function1<Any?, Unit> =
                    remember(actionContent, item) { EnvironmentClickWrapper(actionContent, item, 0) }
                val preprocessors: Function1<Any?, Unit> =
                    remember(actionContent, item) { EnvironmentClickWrapper(actionContent, item, 1) }
                AppHelpers.EditableEnvironmentItem(item, processSpecList, preprocessors)
            }
        }
    }
}
