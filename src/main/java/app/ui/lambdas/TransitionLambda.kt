package app.ui.lambdas

/** Merged lambda: kind 0 builds the offset spring spec, kind 1 tells whether an exit has finished. */
class TransitionLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> y.e_2.j(400.0f, g1.j_2(vb.a_2.f(1, 1)), 1)
        else -> {
            val initial = p1 as ExitState?
            val target = p2 as ExitState?
            initial == target && target == ExitState.PostExit
        }
    }

    companion object {
        @JvmField
        val springInstance = TransitionLambda(0)

        @JvmField
        val exitInstance = TransitionLambda(1)
    }
}
