/*
 * Serves as the composable content of a navigation destination and runs one of two screens chosen
 * by mode. The private primary constructor is reached only through the two secondary constructors.
 * Each fixes mode to 0 or 1 and stores matching values in the shared callback, extra and argument
 * fields. invoke then casts those fields back according to mode, so mode and field types must stay
 * in step.
 */
package app.lock.navigation

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation2.NavigationFunction
import callbacks.NavigationCallback
import com.gardato.android.presentation.features.home.models.CollectionUiModel
import com.gardato.android.presentation.features.sign.checkphone.CheckPhoneViewModel
import home.presentation.mappers.ComposeErrors
import kotlin.jvm.internal.Lambda
import screens.ComposeScreens
import app.ui.lambdas.r_2

@Suppress("UNCHECKED_CAST")
class CheckPhoneContentLambda private constructor(
    val mode: Int,
    val callback: Function<*>,
    val extra: Any?,
    val navController: NavHostController,
    val argument: Any?,
) : Lambda<Unit>(4),
    Function4<r_2, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Mode 0: callback holds onContinue, extra holds onOpenChat, and argument holds the collection
     * that later feeds a mode-0 CollectionActionLambda.
     */
    constructor(
        onContinue: Function0<Unit>,
        onOpenChat: Function0<Unit>,
        navController: NavHostController,
        collection: CollectionUiModel,
    ) : this(0, onContinue, onOpenChat, navController, collection)

    /**
     * Mode 1: callback holds onCheckResult, extra holds the user id and argument holds the phone;
     * both may be null and are passed on to NavigationCallback.
     */
    constructor(
        onCheckResult: Function1<*, *>,
        navController: NavHostController,
        userId: Long?,
        phone: String?,
    ) : this(1, onCheckResult, userId, navController, phone)

    override fun invoke(
        scope: r_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                ComposeScreens.HomeContent(
                    null,
                    callback as Function0<Unit>,
                    extra as Function0<Unit>,
                    CollectionActionLambda(navController, argument as CollectionUiModel, 0),
                    composer,
                    0,
                    1
                )
            }

            else -> {
                composer.startReplaceableGroup(1890788296)
                // A null store owner stops composition with IllegalStateException carrying the
                // message below, so this branch needs an owner in scope.
                val owner = checkNotNull(d2.b_2.a(composer)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val factory = g.c_2.l(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // An owner with a default factory supplies its own creation extras; any other
                // owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = metrics.trace.N_2.w0(CheckPhoneViewModel::class.java, owner, factory, extras, composer)
                // The two groups opened above close here in reverse order, before the screen is
                // emitted, which keeps the start and end calls balanced.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                ComposeErrors.CheckPhoneScreen(
                    viewModel as CheckPhoneViewModel,
                    NavigationFunction(navController, 4),
                    NavigationCallback(navController, extra as Long?, argument as String?, 25),
                    callback as Function1<Any?, Unit>,
                    composer,
                    8
                )
            }
        }
    }
}
