package app.fenbenex

/** Действие без эффекта. */
object EmptyAction : () -> Unit {
    /**
     * One shared instance for any () -> Unit callback that has nothing to do.
     */
    override fun invoke() = Unit
}
