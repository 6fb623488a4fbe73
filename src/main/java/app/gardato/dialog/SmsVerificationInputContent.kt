/*
 * Renders the SMS code input and keeps the callbacks it hands down stable across recompositions.
 * Two replace groups with different keys each remember a forwarding wrapper built from the current
 * callbacks. A wrapper is rebuilt only when its callbacks change or its slot is empty.
 * SmsCodeInput then receives both wrappers, a retry action and the view model.
 */
package app.gardato.dialog

import actions.ActionCallback
import androidx.compose.runtime.Composer
import callbacks.ForwardingCallback
import callbacks.ForwardingPairCallback
import codeinput.SmsCodeComposables
import com.gardato.auth.presentation.features.sms.SmsVerificationCodeViewModel

class SmsVerificationInputContent(
    val onValueChange: (String, String?) -> Unit,
    val onComplete: () -> Unit,
    val isEditable: Boolean,
    val viewModel: SmsVerificationCodeViewModel,
    val onRetry: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Remembered callback forwarding value changes
            composer.startReplaceGroup(-1527601080)
            val valueChanged = composer.changed(onValueChange)
            var rememberedOnValue = composer.rememberedValue()
            if (valueChanged || rememberedOnValue === Composer.Empty) {
                rememberedOnValue = ForwardingCallback(1, onValueChange)
                composer.updateRememberedValue(rememberedOnValue)
            }
            val typedOnValue = rememberedOnValue as Function1<*, *>
            composer.endReplaceGroup()
            // Remembered callback combining value change and completion
            composer.startReplaceGroup(-1527598267)
            // Boolean or does not short-circuit, so both changed checks run on every pass and the
            // slot reads keep the same order; a change to either callback rebuilds the wrapper.
            val callbacksChanged = composer.changed(onValueChange) or composer.changed(onComplete)
            var rememberedOnComplete = composer.rememberedValue()
            if (callbacksChanged || rememberedOnComplete === Composer.Empty) {
                rememberedOnComplete = ForwardingPairCallback(20, onValueChange, onComplete)
                composer.updateRememberedValue(rememberedOnComplete)
            }
            val typedOnComplete = rememberedOnComplete as Function1<*, *>
            composer.endReplaceGroup()
            // The retry action is built anew on every composition, unlike the two remembered
            // wrappers, and the editable flag is passed inverted.
            SmsCodeComposables.SmsCodeInput(
                typedOnValue,
                typedOnComplete,
                ActionCallback(24, onRetry, viewModel),
                null,
                !isEditable,
                viewModel,
                composer,
                262144,
                8
            )
        }
    }
}
