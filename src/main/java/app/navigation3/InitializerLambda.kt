package app.navigation3

/**
 * Variant 0 builds the view model of a viewModel initializer;
 * variant 1 returns the first value of a pair.
 */
class InitializerLambda(
    private val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> FragmentNavigatorViewModel()
        else -> {
            // Any variant other than 0 needs a Pair whose first value is a String. Otherwise the
            // cast throws ClassCastException.
            val pair = p1 as kotlin.Pair<*, *>
            pair.first as String
        }
    }

    companion object {
        val initializer = InitializerLambda(0)
        val firstOfPair = InitializerLambda(1)
    }
}
