/*
 * Runs one of four unrelated jobs per call, chosen by kind, with content holding the object that
 * job works on: kind 0 invokes a lazy-item composable with change-flag skipping, kind 1 starts a
 * text selection at a pointer position, kind 2 resolves a Typeface for paragraph text, and any
 * other kind builds an SQLiteCursor. Arguments arrive untyped and each branch casts them, so a
 * caller passing the wrong type for the chosen kind gets a ClassCastException.
 */
package ui.compose.screens

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import common.TypefaceTracker
import app.db.QueryStatement
import font.FontFamily
import font.FontFamilyResolverImpl
import font.FontStyle
import font.FontSynthesis
import font.FontWeight
import font.ImmutableTypefaceResult
import geometry.Offset
import kotlin.jvm.internal.Lambda
import mathutil.ComposeMath
import measure.LayoutCoordinates
import paragraph.ParagraphIntrinsics
import runtime.Composer
import runtime.ComposerImpl
import selection.SelectionAdjustment
import selection.SelectionController

class ComposeOrDbLambda(val content: Any?, val kind: Int) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope?
                (p2 as Number).toInt()
                val composer = p3 as Composer?
                var resolved = (p4 as Number).toInt()
                // If the scope's change bits 1 to 3 are unknown (zero), they are filled from
                // composer.changed: 4 when the scope changed, 2 when it is the same.
                if ((resolved and 6) == 0) {
                    resolved = resolved or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                }
                // Under mask 0x83 the value 130 means bit 0 is clear with bits 1 and 7 set, for
                // example 2 plus 128; then a skipping composer jumps to the group end, otherwise
                // content receives only bits 1 to 3 of the flags.
                if ((resolved and 0x83) == 130 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (content as (LazyItemScope?, Composer?, Int) -> Unit).invoke(scope, composer, resolved and 0xe)
                }
                return Unit
            }
            1 -> {
                val visible = p1 as Boolean
                val coordinates = p2 as LayoutCoordinates
                var offset = (p3 as Offset).packedValue
                val adjustment = p4 as SelectionAdjustment?
                val size = coordinates.size()
                var width = (size shr 32).toInt().toFloat()
                var height = (size and 0xffffffffL).toInt().toFloat()
                val dx = Offset.x(offset)
                val dy = Offset.y(offset)
                val inside = 0.0f <= dx && dx <= width && 0.0f <= dy && dy <= height
                if (!inside) {
                    // Clamp the position into the bounds of the coordinates
                    width = if (Offset.x(offset) < 0.0f) 0.0f else if (Offset.x(offset) > width) width else Offset.x(offset)
                    height = if (Offset.y(offset) < 0.0f) 0.0f else if (Offset.y(offset) > height) height else Offset.y(offset)
                    // Here width and height hold the clamped x and y, so a pointer at (-5, 40) on
                    // a 100 by 30 layout is repacked as (0, 30).
                    offset = ComposeMath.packFloats(width, height)
                }
                val controller = content as SelectionController
                val resolvedOffset = SelectionController.convertToContainerCoordinates(controller, coordinates, offset)
                // If conversion to container coordinates yields an unspecified offset, the
                // controller is left untouched.
                if (ComposeMath.isSpecified(resolvedOffset)) {
                    controller.setInTouchMode(visible)
                    controller.previousSelection = null
                    // 9205357640488583168L is the packed unspecified offset
                    controller.updateSelection(resolvedOffset, 9205357640488583168L, false, adjustment)
                    controller.focusRequester.requestFocus()
                    controller.setShowToolbar(false)
                }
                return Unit
            }
            2 -> {
                val fontFamily = p1 as FontFamily?
                val fontWeight = p2 as FontWeight?
                val style = (p3 as FontStyle).value
                val synthesis = (p4 as FontSynthesis).value
                val intrinsics = content as ParagraphIntrinsics
                val font = (intrinsics.fontFamilyResolver as FontFamilyResolverImpl).resolve(fontFamily, fontWeight, style, synthesis)
                val typeface: Typeface
                // A result that is not an ImmutableTypefaceResult is wrapped in a TypefaceTracker
                // linked to the previous resolvedTypefaces and stored back on the intrinsics; an
                // immutable result's value is returned without changing the intrinsics.
                if (font !is ImmutableTypefaceResult) {
                    val previous = intrinsics.resolvedTypefaces
                    val wrapped = TypefaceTracker(font, previous)
                    intrinsics.resolvedTypefaces = wrapped
                    typeface = wrapped.typeface as Typeface
                } else {
                    typeface = font.value as Typeface
                }
                return typeface
            }
            else -> {
                val database = p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val sql = p3 as String?
                val query = p4 as SQLiteQuery
                val statement = content as QueryStatement
                // The statement is bound to the query before the cursor is built from driver, sql
                // and query; the database argument is not read.
                statement.bindTo(androidx.room.s_2(query))
                return SQLiteCursor(driver, sql, query)
            }
        }
    }

}
