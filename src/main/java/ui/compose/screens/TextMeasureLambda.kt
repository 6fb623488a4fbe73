/*
 * Produces a measure result for a lazy layout. invoke adds the stored padding to the content size,
 * clamps each dimension against the packed constraints with ComposeMath, and calls layout on the
 * scope's subcomposeMeasureScope with no alignment lines and the given placement function.
 */
package ui.compose.screens

import collections.EmptyMap
import kotlin.jvm.internal.Lambda
import lazylayout.LazyLayoutMeasureScope
import lazylayout.LazyLayoutMeasureScopeImpl
import mathutil.ComposeMath
import measure.MeasureResult

class TextMeasureLambda(val owner: LazyLayoutMeasureScope, val constraints: Long, val horizontalPadding: Int, val verticalPadding: Int, val variant: Int) : Lambda<MeasureResult>(3), (Int, Int, (Any?) -> Unit) -> MeasureResult {

    fun layoutText(width: Int, height: Int, function: (Any?) -> Unit): MeasureResult {
        val alignmentLines = EmptyMap
        // For example, width 100 with horizontalPadding 16 passes 116 to clampWidth.
        val constraintWidth = ComposeMath.clampWidth(width + horizontalPadding, constraints)
        val constraintHeight = ComposeMath.clampHeight(height + verticalPadding, constraints)
        return (owner as LazyLayoutMeasureScopeImpl).subcomposeMeasureScope.layout(constraintWidth, constraintHeight, alignmentLines, function)
    }

    override fun invoke(a: Int, b: Int, c: (Any?) -> Unit): MeasureResult {
        return layoutText(a, b, c)
    }

}
