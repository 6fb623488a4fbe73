/*
 * Stores five untyped argument slots, two flag words and a variant number, and replays a
 * composable call later as a (Composer, Int) callback. The secondary constructors place their
 * typed arguments into the slots in a fixed order and, except for the last one, fix the variant.
 * The typed invoke then casts each slot back and passes them to the composable that the variant
 * selects, together with the composer and the stored flags. Each constructor's slot order has to
 * match the casts in its branch, because a mismatch only shows up as a ClassCastException when
 * invoke runs.
 */
package app.ui.lambdas

import app.compose.lambdas2.AnimationSpec
import app.compose.lambdas2.Transition
import app.ui.compose.ComposeLayouts
import app.ui.compose.LayoutStyle
import collection.CollectionChangeDateState
import com.gardato.android.presentation.features.password.verifyphone.VerifyPhoneViewModel
import com.gardato.android.presentation.features.returns.lock.autofix.AutoFixViewModel
import com.gardato.android.presentation.features.sign.checkcode.CheckCodeViewModel
import com.gardato.android.presentation.features.sign.information.PersonalInformationViewModel
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel
import components.ComposeComponents
import app.compat2.ComposableScreens
import flows.FeatureScreens
import app.helpers2.AppHelpers
import icons.SectionIcon
import kotlin.jvm.internal.Lambda
import layout.LayoutSpec
import model.ScreenUiState
import app.ui2.NavHostState
import returns.ReturnStatus
import runtime.Composer
import screens.ComposeScreens
import ui.Modifier2
import app.ui.compose7.ComposeUiHelpers
import util.CoroutineUtils

/**
 * A (Composer, Int) callback that re-invokes one of several composables with its
 * captured arguments. [variant] selects which composable is called.
 */
class ComposableAction(
    val capturedValue1: Any?,
    val capturedValue2: Any?,
    val capturedValue3: Any?,
    val capturedValue4: Any?,
    val capturedValue5: Any?,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Uses variant 8: returnStatus goes to slot 1, modifier to slot 2 and the three functions to
     * slots 3 to 5; branch 8 passes slot 2 last, after the functions.
     */
    constructor(
        returnStatus: ReturnStatus,
        function: Function0<*>,
        function1: Function0<*>,
        function2: Function0<*>,
        modifier: Modifier2,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(returnStatus, modifier, function, function1, function2, changedFlags, defaultFlags, 8)

    /**
     * Uses variant 2 and stores modifier in slot 2 ahead of function in slot 3; branch 2 passes
     * them in the opposite order, function and then modifier.
     */
    constructor(
        layoutSpec: LayoutSpec,
        function: Function0<*>,
        modifier: Modifier2,
        layoutStyle: LayoutStyle,
        function1: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(layoutSpec, modifier, function, layoutStyle, function1, changedFlags, defaultFlags, 2)

    /**
     * Uses variant 6 and swaps the first two arguments, so state goes to slot 1 and modifier to
     * slot 2; branch 6 puts modifier first again.
     */
    constructor(
        modifier: Modifier2,
        state: CollectionChangeDateState,
        function: Function0<*>,
        function1: Function0<*>,
        function2: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(state, modifier, function, function1, function2, changedFlags, defaultFlags, 6)

    /**
     * The caller supplies the variant. Value goes to slot 1, modifier to slot 2, function to slot
     * 3, label to slot 4 and function1 to slot 5. This layout matches branches 4 and 5; a variant
     * whose branch casts these slots to other types throws when invoke runs.
     */
    constructor(
        modifier: Modifier2,
        value: Any?,
        label: String,
        function: Function0<*>,
        function1: Function2<*, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
        variant: Int
    ) : this(value, modifier, function, label, function1, changedFlags, defaultFlags, variant)

    /**
     * Entry point for the untyped Function2. p1 must be a Composer and p2 a Number, or the casts
     * throw; it returns Unit because Function2 has to produce a value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * The casts to generic function types are unchecked because of type erasure, so a wrong
     * parameter type only fails when the cast function is called later.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(composer: Composer, changed: Int) {
        // The flags come from the stored changedFlags with bit 0 set, and the changed argument is
        // ignored. For example, a stored value of 6 reaches updateChangedFlags as 7.
        val flags = ComposeScreens.updateChangedFlags(changedFlags or 1)
        // Any variant other than 0 to 11, including negative values, falls through to
        // UiStateScreen.
        when (variant) {
            // Slot 1 is passed through uncast, so any value is accepted there, including null.
            0 -> CoroutineUtils.Crossfade(
                capturedValue1,
                capturedValue2 as Modifier2,
                capturedValue3 as AnimationSpec,
                capturedValue4 as String,
                capturedValue5 as Function3<Any?, Any?, Any?, Unit>,
                composer,
                flags,
                defaultFlags
            )
            // Unlike branch 0, slot 1 here must be a Transition and slot 4 a function instead of a
            // String.
            1 -> CoroutineUtils.TransitionCrossfade(
                capturedValue1 as Transition,
                capturedValue2 as Modifier2,
                capturedValue3 as AnimationSpec,
                capturedValue4 as Function1<Any?, Unit>,
                capturedValue5 as Function3<Any?, Any?, Any?, Unit>,
                composer,
                flags,
                defaultFlags
            )
            // The arguments go out in the order slot 1, slot 3, slot 2, slot 4, slot 5, which
            // matches the order of the variant 2 constructor's parameters.
            2 -> ComposeLayouts.StyledLayout(
                capturedValue1 as LayoutSpec,
                capturedValue3 as Function0<Unit>,
                capturedValue2 as Modifier2,
                capturedValue4 as LayoutStyle,
                capturedValue5 as Function1<Any?, Unit>,
                composer,
                flags,
                defaultFlags
            )
            3 -> androidx.compose.ui.viewinterop.a_2.b(
                capturedValue1 as Function1<Any?, Any?>,
                capturedValue2 as Modifier2,
                capturedValue3 as Function1<Any?, Unit>,
                capturedValue4 as Function1<Any?, Unit>,
                capturedValue5 as Function1<Any?, Unit>,
                composer,
                flags,
                defaultFlags
            )
            // Branches 4 and 5 both pass slot 2 first, then slots 1, 4, 3 and 5. They differ only
            // in whether slot 1 holds a SectionIcon or a two-argument function.
            4 -> ComposeComponents.SectionWithIcon(
                capturedValue2 as Modifier2,
                capturedValue1 as SectionIcon,
                capturedValue4 as String,
                capturedValue3 as Function0<Unit>,
                capturedValue5 as Function2<Any?, Any?, Unit>,
                composer,
                flags,
                defaultFlags
            )
            5 -> ComposeComponents.SectionWithContent(
                capturedValue2 as Modifier2,
                capturedValue1 as Function2<Any?, Any?, Unit>,
                capturedValue4 as String,
                capturedValue3 as Function0<Unit>,
                capturedValue5 as Function2<Any?, Any?, Unit>,
                composer,
                flags,
                defaultFlags
            )
            // Slot 2, the modifier, comes before slot 1, the state, which undoes the swap made by
            // the variant 6 constructor.
            6 -> ComposableScreens.CollectionChangeDateScreen(
                capturedValue2 as Modifier2,
                capturedValue1 as CollectionChangeDateState,
                capturedValue3 as Function0<Unit>,
                capturedValue4 as Function0<Unit>,
                capturedValue5 as Function1<Any?, Unit>,
                composer,
                flags,
                defaultFlags
            )
            // Branches 7 and 10 both expect an SmsVerificationCodeViewModel in slot 2.
            7 -> AppHelpers.VerifyPhoneScreen(
                capturedValue1 as VerifyPhoneViewModel,
                capturedValue2 as SmsVerificationCodeViewModel,
                capturedValue3 as Function0<Unit>,
                capturedValue4 as Function1<Any?, Unit>,
                capturedValue5 as Function1<Any?, Unit>,
                composer,
                flags,
                defaultFlags
            )
            // The modifier from slot 2 is passed after the three callbacks.
            8 -> ComposeScreens.ReturnStatusScreen(
                capturedValue1 as ReturnStatus,
                capturedValue3 as Function0<Unit>,
                capturedValue4 as Function0<Unit>,
                capturedValue5 as Function0<Unit>,
                capturedValue2 as Modifier2,
                composer,
                flags,
                defaultFlags
            )
            9 -> FeatureScreens.AutoFixScreen(
                capturedValue1 as AutoFixViewModel,
                capturedValue2 as Function0<Unit>,
                capturedValue3 as Function4<Any?, Any?, Any?, Any?, Unit>,
                capturedValue4 as Function1<Any?, Unit>,
                capturedValue5 as Function0<Unit>,
                composer,
                flags,
                defaultFlags
            )
            10 -> FeatureScreens.CheckCodeScreen(
                capturedValue1 as CheckCodeViewModel,
                capturedValue2 as SmsVerificationCodeViewModel,
                capturedValue3 as Function0<Unit>,
                capturedValue4 as Function1<Any?, Unit>,
                capturedValue5 as Function0<Unit>,
                composer,
                flags,
                defaultFlags
            )
            // Slot 5 is cast to a nullable Float, so null is passed through without an exception.
            11 -> ComposeUiHelpers.PersonalInformationScreen(
                capturedValue1 as PersonalInformationViewModel,
                capturedValue2 as Function1<Any?, Unit>,
                capturedValue3 as Function0<Unit>,
                capturedValue4 as Function1<Any?, Unit>,
                capturedValue5 as Float?,
                composer,
                flags,
                defaultFlags
            )
            else -> ComposeScreens.UiStateScreen(
                capturedValue1 as ScreenUiState,
                capturedValue2 as Function0<Unit>,
                capturedValue3 as Function1<Any?, Unit>,
                capturedValue4 as Function0<Unit>,
                capturedValue5 as NavHostState,
                composer,
                flags,
                defaultFlags
            )
        }
    }
}
