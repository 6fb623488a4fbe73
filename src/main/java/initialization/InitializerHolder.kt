/*
 * Holds the initializers, a B_2 typed as a Set, in a public Java field.
 */
package initialization

import Ac.B_2

class InitializerHolder(initializers: B_2) {
    @JvmField
    val initializers: Set<*> = initializers
}
