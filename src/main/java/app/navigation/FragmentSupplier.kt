/*
 * Returns the fragment it was built with on every call; index is never read.
 */
package app.navigation

import androidx.fragment.app.A_2

class FragmentSupplier(
    val fragment: A_2,
    val index: Int,
) : () -> A_2 {
    override fun invoke(): A_2 = fragment
}
