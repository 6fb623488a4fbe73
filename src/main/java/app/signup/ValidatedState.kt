/*
 * A send status that carries validated sign-up data, which toString renders as
 * Validated(data=...).
 */
package app.signup

import com.gardato.android.presentation.features.sign.models.SignupUiModel

data class ValidatedState(val data: SignupUiModel) : SendStatus() {
    override fun toString(): String = "Validated(data=$data)"
}
