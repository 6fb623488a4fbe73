/*
 * Replays a TextFieldComponents.OutlinedInputField call with every captured argument when invoked
 * with a Composer. The target takes three flag integers: the first two are changed masks rebuilt
 * through updateChangedFlags, and the third, changedC, is passed through untouched. The changed
 * value passed to invoke is ignored.
 */
package app.gardato.dialog

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.fields.TextFieldComponents
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class OutlinedFieldLambda(
    val text: String,
    val onValueChange: Function1<String, Unit>,
    val modifier: Modifier,
    val textModifier: Modifier,
    val labelResId: Int?,
    val singleLine: Boolean,
    val helperResId: Int?,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val visualTransformation: VisualTransformation,
    val leadingIcon: Function2<Composer, Int, Unit>,
    val trailingIcon: Function2<Composer, Int, Unit>,
    val singleLineFlag: Boolean,
    val changedA: Int,
    val changedB: Int,
    val changedC: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The force bit lives in the first mask only, so setting the lowest bit of changedA is
        // enough to make the whole replayed call run.
        val updatedFlags = updateChangedFlags(changedA or 1)
        // changedB covers later parameters and is processed without OR-ing in 1, because it has no
        // force bit of its own.
        val updatedFlags1 = updateChangedFlags(changedB)
        TextFieldComponents.OutlinedInputField(
            text,
            onValueChange,
            modifier,
            textModifier,
            labelResId,
            singleLine,
            helperResId,
            keyboardOptions,
            keyboardActions,
            visualTransformation,
            leadingIcon,
            trailingIcon,
            singleLineFlag,
            composer,
            updatedFlags,
            updatedFlags1,
            changedC
        )
    }
}
