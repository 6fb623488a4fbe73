/*
 * Provides shared single-argument lambdas whose behaviour is fixed by kind, exposed as eleven
 * companion instances. Kinds 0, 4, 5 and 6 are Boolean predicates over SemanticsNode through
 * evaluate. The other kinds return a constant (Unit, true, false or null), return the argument
 * after a cast, wrap it with ValueWrapper, or only check that it is non-null.
 */
package app.callbacks

import android.content.res.Configuration
import app.ui.callback.ToStringHelper
import drawing.DrawResultArg
import events.PointerEventCarrier
import focus.FocusEventArg
import kotlin.jvm.internal.Lambda
import layout.SemanticsNode
import pointer.PointerEventArg
import semantics.AnimationDefaults

class SemanticsPredicateLambda(val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {


    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 4, 5 -> evaluate(p1 as SemanticsNode)
            // Kind 6 reaches the else branch of evaluate.
            6 -> evaluate(p1 as SemanticsNode)
            1 -> {
                val configuration = p1 as Configuration
                Unit
            }
            2 -> {
                val v = p1 as FocusEventArg
                true
            }
            3 -> {
                val c = p1 as PointerEventArg
                false
            }
            7 -> p1 as PointerEventCarrier
            8 -> ValueWrapper.wrap(p1)
            9 -> {
                val b = p1 as DrawResultArg
                null
            }
            else -> {
                ToStringHelper.checkNotNull(p1)
                Unit
            }
        }
    }

    /**
     * Kinds 0 and 5 both test node.flags.has(8). Kind 4 is true when the node has a configuration
     * that merges descendants. Any other kind needs such a merging configuration that also
     * contains AnimationDefaults.propertyKey. A node with no configuration gives false for both
     * kind 4 and kind 6.
     */
    fun evaluate(node: SemanticsNode): Boolean {
        val value: Boolean
        when (kind) {
            0 -> {
                value = node.flags.has(8)
            }
            4 -> {
                val j = node.semanticsConfiguration()
                if (j != null && j.mergeDescendants) {
                    value = true
                } else value = false
            }
            5 -> {
                value = node.flags.has(8)
            }
            else -> {
                val i = node.semanticsConfiguration()
                if (i != null && i.mergeDescendants) {
                    val q = AnimationDefaults.propertyKey
                    val n = i.props
                    value = n.containsKey(q)
                } else value = false
            }
        }
        return value
    }

    /**
     * Callers reuse these instances instead of allocating lambdas. predicateTen takes the non-null
     * check branch.
     */
    companion object {
        val predicateZero: SemanticsPredicateLambda = SemanticsPredicateLambda(0)
        val predicateOne: SemanticsPredicateLambda = SemanticsPredicateLambda(1)
        val predicateTwo: SemanticsPredicateLambda = SemanticsPredicateLambda(2)
        val predicateThree: SemanticsPredicateLambda = SemanticsPredicateLambda(3)
        val predicateFour: SemanticsPredicateLambda = SemanticsPredicateLambda(4)
        val predicateFive: SemanticsPredicateLambda = SemanticsPredicateLambda(5)
        val predicateSix: SemanticsPredicateLambda = SemanticsPredicateLambda(6)
        val predicateSeven: SemanticsPredicateLambda = SemanticsPredicateLambda(7)
        val predicateEight: SemanticsPredicateLambda = SemanticsPredicateLambda(8)
        val predicateNine: SemanticsPredicateLambda = SemanticsPredicateLambda(9)
        val predicateTen: SemanticsPredicateLambda = SemanticsPredicateLambda(10)
    }
}
