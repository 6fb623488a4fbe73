/*
 * Span that sets a TextPaint to fill or stroke drawing according to F. F equal to l_2.a gives
 * fill. An m_2 gives stroke with its width, miter, join and cap, and clears the path effect. Any
 * other j_2 leaves the paint unchanged.
 */
package d1

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import t0.O_2
import v0.j_2
import v0.l_2
import v0.m_2

class a_2(val F: j_2) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        tp ?: return
        if (F == l_2.a) {
            tp.style = Paint.Style.FILL
        } else if (F is m_2) {
            tp.style = Paint.Style.STROKE
            tp.strokeWidth = F.a
            tp.strokeMiter = F.b
            // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL, so F.d 1 gives ROUND. Any other
            // code falls back to MITER.
            tp.strokeJoin = when {
                O_2.f(F.d, 0) -> Paint.Join.MITER
                O_2.f(F.d, 1) -> Paint.Join.ROUND
                O_2.f(F.d, 2) -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }
            tp.strokeCap = when {
                O_2.e(F.c, 0) -> Paint.Cap.BUTT
                O_2.e(F.c, 1) -> Paint.Cap.ROUND
                O_2.e(F.c, 2) -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }
            tp.pathEffect = null
        }
    }
}
