/*
 * Shared predicate over Java members that returns the negation of e().
 */
package app.reflect

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember

object NonStaticFilter : Lambda<Boolean>(1), Function1<JavaMember, Boolean> {
    override operator fun invoke(it: JavaMember): Boolean {
        return !it.e()
    }
}
