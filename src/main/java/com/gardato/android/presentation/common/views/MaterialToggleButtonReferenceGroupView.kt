/*
 * Turns the MaterialButtons referenced by this ConstraintLayout helper into a toggle group, in
 * single- or multi-selection mode, optionally requiring one button to stay checked. When the
 * helper is attached, it finds the buttons in the parent, makes each checkable, clears it and
 * routes its clicks to onButtonClick, then restores the checked button from attributes.
 * onButtonClick applies the mode's rules and reports through setCheckedView, which calls the
 * single-button listener or the list listener depending on singleSelection. checkedId is the
 * shared state: the selected button in single mode, the last reported one in multi mode.
 */
package com.gardato.android.presentation.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintHelper
import com.gardato.android.R
import com.google.android.material.button.MaterialButton

class MaterialToggleButtonReferenceGroupView(context: Context, attrs: AttributeSet?) : ConstraintHelper(context, attrs) {

    /**
     * While true, onButtonClick returns at once, so checks made through setButtonChecked are not
     * handled as user clicks.
     */
    private var suppressListener = false
    private var checkedId = View.NO_ID
    var singleSelection: Boolean = false
    var selectionRequired: Boolean = false

    private lateinit var buttons: List<MaterialButton>

    private var checkedButtonChangeListener: ((button: View?) -> Unit)? = null
    private var checkedButtonsChangeListener: ((buttons: List<View>) -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterialToggleButtonReferenceGroupView)
        singleSelection = typedArray.getBoolean(R.styleable.MaterialToggleButtonReferenceGroupView_singleSelection, false)
        selectionRequired = typedArray.getBoolean(R.styleable.MaterialToggleButtonReferenceGroupView_isSelectionRequired, false)
        checkedId = typedArray.getResourceId(R.styleable.MaterialToggleButtonReferenceGroupView_checkedButton, View.NO_ID)
        typedArray.recycle()
    }

    /**
     * Ignores ids not among the buttons, including View.NO_ID, and notifies no listener. buttons
     * is only filled in onAttachedToWindow, so the helper must be attached first.
     */
    fun setButtonChecked(buttonId: Int, isChecked: Boolean) {
        buttons.find { it.id == buttonId }?.let {
            suppressListener = true
            it.isChecked = isChecked
            suppressListener = false
        }
    }

    private fun onButtonClick(clickedButton: View) {
        if (suppressListener) return
        val clickedId = clickedButton.id
        // MaterialButton toggles its checked state before calling the click listener, so this is
        // the state after the click.
        val isChecked = (clickedButton as MaterialButton).isChecked
        // E.g. in single mode with A checked, tapping B unchecks A, stores B and reports B.
        if (singleSelection && isChecked) {
            if (checkedId != View.NO_ID && checkedId != clickedId) {
                setButtonChecked(checkedId, false)
            }
            setCheckedId(clickedId)
        } else if (singleSelection && !isChecked && checkedId == clickedId) {
            // The selected button was tapped again: with a required selection it is re-checked and
            // nothing is reported; otherwise null is reported.
            if (selectionRequired) {
                setButtonChecked(checkedId, true)
            } else {
                setCheckedId(View.NO_ID)
            }
        } else if (checkedButtons.isEmpty() && selectionRequired) {
            // The last checked button was unchecked while a selection is required, so the click is
            // undone and the button is reported again.
            setButtonChecked(clickedId, true)
            setCheckedId(clickedId)
        } else if (!singleSelection) {
            // Multi mode reports the full list of checked buttons, and checkedId ends up holding
            // this button's id.
            setCheckedView(clickedButton)
        }
    }

    private fun setCheckedId(buttonId: Int) {
        setCheckedView(buttons.find { it.id == buttonId })
    }

    private fun setCheckedView(button: View?) {
        // A null button, or an id with no matching button, stores View.NO_ID.
        checkedId = button?.id ?: View.NO_ID
        if (singleSelection) {
            checkedButtonChangeListener?.invoke(button)
        } else {
            checkedButtonsChangeListener?.invoke(checkedButtons)
        }
    }

    val checkedButton: View?
        get() {
            if (!singleSelection || checkedId == View.NO_ID) return null
            return buttons.find { it.id == checkedId }
        }

    val checkedButtons: List<View>
        get() = if (singleSelection) {
            listOfNotNull(checkedButton)
        } else {
            buttons.filter { it.isChecked }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent as? View ?: return
        // Ids that are missing from the parent or that do not belong to a MaterialButton are
        // dropped.
        buttons = referencedIds.map { parent.findViewById<View>(it) as? MaterialButton }.filterNotNull()
        buttons.forEach {
            it.isCheckable = true
            it.isChecked = false
            it.setOnClickListener { onButtonClick(it) }
        }
        // Restores the attribute's checked button after all were cleared above; with NO_ID nothing
        // is checked, but the listener still runs with null or an empty list.
        setButtonChecked(checkedId, true)
        setCheckedId(checkedId)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        buttons.forEach{
            it.isEnabled = enabled
        }
    }

    fun setOnCheckedButtonChangeListener(listener: (button: View?) -> Unit) {
        checkedButtonChangeListener = listener
    }

    fun setOnCheckedButtonsChangeListener(listener: (buttons: List<View>) -> Unit) {
        checkedButtonsChangeListener = listener
    }
}
