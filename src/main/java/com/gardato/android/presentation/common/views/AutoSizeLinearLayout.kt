/*
 * Lays out one child view per character of a string and sizes those children to a fixed
 * width-to-height ratio. Setting text inflates or removes children from the configured child
 * layout, sets weightSum to the character count and gives each TextView child one character.
 * onMeasure lets LinearLayout measure first, then re-measures each weighted child so its
 * cross-axis size follows the aspect ratio, shrinking it when the parent's spec is too small. The
 * ratio switches from aspectRatioFew to aspectRatioMany once the child count passes
 * splitThreshold.
 */
package com.gardato.android.presentation.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.gardato.android.R
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class AutoSizeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Layout resource inflated for each new child; init reads it from attributes before assigning
     * text, so the inflation triggered there already uses it.
     */
    private var childLayoutId: Int = 0

    /**
     * Runs after every assignment, even when the value is unchanged. Only one of the remove and
     * add loops does work, since repeat with a zero or negative count runs nothing; e.g. going
     * from 6 children to "1234" removes the last 2 and adds none.
     */
    var text by Delegates.observable("") { _, _, text ->
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val newTextLength = text.length
        // Equals the child count, so children with weight 1 share the main axis equally; an empty
        // string gives 0.
        weightSum = newTextLength.toFloat()

        // remove child views if we have too many
        val childViewRemoveCount = childCount - newTextLength
        repeat(childViewRemoveCount) {
            removeViewAt(childCount - 1)
        }

        // add child views if we don't have enough
        val childViewAddCount = newTextLength - childCount
        repeat(childViewAddCount){
            addView(layoutInflater.inflate(childLayoutId, this, false))
        }

        // one character per child view
        repeat(newTextLength) { index ->
            (getChildAt(index) as? TextView)?.text = text[index].toString()
        }
    }

    private var aspectRatioFew: Double = 1.0
    private var aspectRatioMany: Double = 1.0
    private var splitThreshold: Int = 4

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeLinearLayout)
        childLayoutId = typedArray.getResourceId(R.styleable.AutoSizeLinearLayout_autoSizeChildViewLayout, 0)
        text = typedArray.getString(R.styleable.AutoSizeLinearLayout_autoSizeChildViewText) ?: ""
        aspectRatioFew = typedArray.getFloat(R.styleable.AutoSizeLinearLayout_autoSizeLinearLayoutAspectRatioFew, 1f).toDouble()
        aspectRatioMany = typedArray.getFloat(R.styleable.AutoSizeLinearLayout_autoSizeLinearLayoutAspectRatioMany, 1f).toDouble()
        splitThreshold = typedArray.getInt(R.styleable.AutoSizeLinearLayout_autoSizeLinearLayoutSplitThreshold, 4)
        typedArray.recycle()
    }

    /**
     * With the default threshold of 4, four children use aspectRatioFew and five use
     * aspectRatioMany.
     */
    private val aspectRatio: Double
        get() = if (childCount > splitThreshold) aspectRatioMany else aspectRatioFew

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Runs first so every child has a measuredWidth and measuredHeight to derive its new size
        // from.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val count = childCount
        var maxsize = 0
        var state = 0
        // Resize the weighted child views so that they keep the aspect ratio
        if (orientation == VERTICAL) {
            repeat(count) { index ->
                val child = getChildAt(index)
                if (child == null || child.visibility == GONE) {
                    return@repeat
                }
                val lp = child.layoutParams as LayoutParams
                // Reset width to 0 and height to MATCH_PARENT
                lp.width = 0
                lp.height = LayoutParams.MATCH_PARENT
                // Compute the width of the weighted views.
                // Leave other views alone.
                if (lp.weight > 0) {
                    // Width follows height: a child measured 100px tall with ratio 0.6 becomes
                    // 60px wide, with its height unchanged.
                    val subWidthMeasureSpec = MeasureSpec.makeMeasureSpec((child.measuredHeight * aspectRatio).roundToInt(), MeasureSpec.EXACTLY)
                    val subHeightMeasureSpec = MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.EXACTLY)
                    child.measure(subWidthMeasureSpec, subHeightMeasureSpec)
                    val size = child.measuredWidth + lp.marginStart + lp.marginEnd
                    maxsize = Math.max(maxsize, size)
                    state = combineMeasuredStates(state, child.measuredState)
                }
                // Clamps the widest child so far against the parent's width spec; the mask strips
                // the state bits so only pixels are compared. This check runs for every visible
                // child, weighted or not.
                val resolvedWidth = resolveSizeAndState(maxsize, widthMeasureSpec, state) and MEASURED_SIZE_MASK
                if (maxsize > resolvedWidth) {
                    // Keeps the ratio while shrinking: a 60px limit with ratio 0.6 gives a height
                    // of 100px.
                    val resolvedHeight = resolvedWidth / aspectRatio
                    val subWidthMeasureSpec = MeasureSpec.makeMeasureSpec(resolvedWidth, MeasureSpec.EXACTLY)
                    val subHeightMeasureSpec = MeasureSpec.makeMeasureSpec(resolvedHeight.roundToInt(), MeasureSpec.EXACTLY)
                    child.measure(subWidthMeasureSpec, subHeightMeasureSpec)

                    state = combineMeasuredStates(state, child.measuredState)
                    maxsize = resolvedWidth
                }
            }
            // Only the width is replaced; the height measured in super.onMeasure stays.
            setMeasuredDimension(resolveSizeAndState(maxsize, widthMeasureSpec, state), measuredHeight)
            return
        }
        repeat(count){ index ->
            val child = getChildAt(index)
            if (child == null || child.visibility == GONE) {
                return@repeat
            }
            val lp = child.layoutParams as LayoutParams
            // Reset width to 0 and height to MATCH_PARENT
            lp.width = 0
            lp.height = LayoutParams.MATCH_PARENT
            // Compute the height of the weighted views
            if (lp.weight > 0) {
                val subWidthMeasureSpec = MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY)
                // Height follows width: a 40px-wide child with ratio 0.5 becomes 80px tall.
                val subHeightMeasureSpec = MeasureSpec.makeMeasureSpec((child.measuredWidth/aspectRatio).roundToInt(), MeasureSpec.EXACTLY)
                child.measure(subWidthMeasureSpec, subHeightMeasureSpec)
                val size = child.measuredHeight + lp.topMargin + lp.bottomMargin
                maxsize = Math.max(maxsize, size)
                state = combineMeasuredStates(state, child.measuredState)
            }
            // The child state is shifted into the height bits before resolving, as
            // resolveSizeAndState expects for a height.
            val resolvedHeight = resolveSizeAndState(maxsize, heightMeasureSpec, state shl MEASURED_HEIGHT_STATE_SHIFT) and MEASURED_SIZE_MASK
            if (maxsize > resolvedHeight) {
                // E.g. an 80px-tall child under a 60px limit with ratio 0.5 is re-measured at 30
                // by 60px, and maxsize becomes 60.
                val resolvedWidth = resolvedHeight * aspectRatio
                val subWidthMeasureSpec = MeasureSpec.makeMeasureSpec(resolvedWidth.roundToInt(), MeasureSpec.EXACTLY)
                val subHeightMeasureSpec = MeasureSpec.makeMeasureSpec(resolvedHeight, MeasureSpec.EXACTLY)
                child.measure(subWidthMeasureSpec, subHeightMeasureSpec)

                state = combineMeasuredStates(state, child.measuredState)
                maxsize = resolvedHeight
            }
        }
        // Only the height is replaced; the width measured in super.onMeasure stays.
        setMeasuredDimension(measuredWidth,
                resolveSizeAndState(maxsize, heightMeasureSpec, state shl MEASURED_HEIGHT_STATE_SHIFT))
    }
}
