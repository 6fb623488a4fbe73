/*
 * A four-box input for a phone verification code. The constructor inflates the layout, collects
 * the four edit texts in digit order and adds a listener to each. On every text change it reports
 * validity and the joined code. `code` reads or writes all the boxes at once, and `setEnabled`
 * passes the enabled state on to each box.
 */
package com.gardato.auth.presentation.common.views

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.isDigitsOnly
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBindings
import com.gardato.android.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PhoneVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Order matters: index 0 is the first digit of `code`.
     */
    private var codeFields = emptyList<TextInputEditText>()

    /**
     * Receives the concatenation of all four boxes after any change, even when incomplete.
     */
    var onCodeChangeListener: ((String) -> Unit)? = null
    /**
     * Receives true only when all four boxes hold one digit each.
     */
    var onValidCodeListener: ((Boolean) -> Unit)? = null

    init {
        // The layout is inflated detached, with attachToRoot false, and then added explicitly as a
        // single child.
        LayoutInflater.from(context)
            .inflate(
                R.layout.view_phone_verification_code_auth,
                this,
                false
            )
            .also { addView(it) }
            .apply {
                val fields = listOf(
                    R.id.tie_auth_verification_phone_code_1,
                    R.id.tie_auth_verification_phone_code_2,
                    R.id.tie_auth_verification_phone_code_3,
                    R.id.tie_auth_verification_phone_code_4
                ).map { id ->
                    ViewBindings.findChildViewById<TextInputEditText>(this, id)
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
                }
                // These layouts are only checked for presence; a missing one throws at
                // construction.
                listOf(
                    R.id.til_auth_verification_phone_code_1,
                    R.id.til_auth_verification_phone_code_2,
                    R.id.til_auth_verification_phone_code_3,
                    R.id.til_auth_verification_phone_code_4
                ).forEach { id ->
                    ViewBindings.findChildViewById<TextInputLayout>(this, id)
                        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
                }
                codeFields = fields
                codeFields.forEach {
                    // After any box changes, validity and the code are recomputed from every box.
                    // Example: "1", "2", "", "4" gives false and "124".
                    it.addTextChangedListener(
                    afterTextChanged = { editable: Editable? ->
                        val isValidCode = editable
                            ?.takeIf {
                                // This is valid only when the edited field holds exactly one
                                // digit, so empty, longer or non-digit text gives false. Every
                                // other field must also hold exactly one digit.
                                it.length == 1
                            }
                            ?.isDigitsOnly() == true &&
                            codeFields.all { field ->
                                field.text?.let { t -> t.length == 1 && t.isDigitsOnly() } == true
                            }

                        onValidCodeListener?.invoke(isValidCode)

                        codeFields
                            .joinToString(
                                separator = "",
                                transform = { it.text.toString() }
                            ).also { text ->
                                onCodeChangeListener?.invoke(text)
                            }
                    })
                }
            }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Propagates to every box so that no digit can be typed while the view is disabled.
        codeFields.onEach {
            it.isEnabled = enabled
        }
    }

    var code: String
        get() = codeFields.joinToString(
            separator = "",
            transform = { it.text.toString() }
        )
        set(targetCode) {
        // Writes `targetCode[0..3]` into the boxes in order, so "1234" fills "1", "2", "3", "4".
        // Characters past the fourth are ignored, and fewer than four throws. Each `setText` fires
        // that box's listener, so both callbacks run four times, once per box.
        codeFields.forEachIndexed { index, editText ->
            editText.setText(targetCode[index].toString())
        }
    }

}
