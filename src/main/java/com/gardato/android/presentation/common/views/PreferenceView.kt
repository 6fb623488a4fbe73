package com.gardato.android.presentation.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardato.android.R
import com.gardato.android.databinding.ViewPreferenceBinding

/**
 * An UI preference component that contains a name, a description (optional) and a toggle.
 *
 * Two attributes customize this component:
 * - nameText attribute accepts a [String] type value (or a resource that resolves to a [String]).
 * - descriptionText attribute accepts a [String] type value (or a resource that resolves to a [String]), it is optional and only shown when it is not empty.
 *
 */
class PreferenceView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val binding: ViewPreferenceBinding
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_preference, this)

        // Works because the inflate above adds the layout's views into this view.
        binding = ViewPreferenceBinding.bind(this)

        // Horizontal padding only; top and bottom padding stay at 0.
        val standardMargin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        setPadding(standardMargin, DEFAULT_VALUE, standardMargin, DEFAULT_VALUE)

        context.obtainStyledAttributes(attrs, R.styleable.PreferenceView).apply {
            binding.tvPreferenceName.text = getText(R.styleable.PreferenceView_nameText)

            // Only a non-empty description is shown; otherwise its visibility stays as the layout
            // sets it.
            getText(R.styleable.PreferenceView_descriptionText)?.let {
                if (it.isNotEmpty()) {
                    binding.tvPreferenceDescription.text = it
                    binding.tvPreferenceDescription.visibility = VISIBLE
                }
            }

            recycle()
        }
    }

    fun setChecked(checked: Boolean) {
        binding.swPreference.let { switch ->
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = checked
            switch.setOnCheckedChangeListener(checkedChangeListener)
            // Also reveals the switch that setLoading may have hidden.
            switch.visibility = VISIBLE
        }
    }

    fun setLoading(isLoading: Boolean) {
        binding.pbPreferenceProgress.visibility = if(isLoading) VISIBLE else GONE
        // INVISIBLE, not GONE, so the switch keeps its space while loading.
        binding.swPreference.visibility = if(isLoading) INVISIBLE else VISIBLE
    }

    fun setOnCheckedChangeListener(listener: (checked: Boolean) -> Unit) {
        // Takes effect only at the next setChecked, which is where it is attached to the switch.
        checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> listener(isChecked) }
    }
}
