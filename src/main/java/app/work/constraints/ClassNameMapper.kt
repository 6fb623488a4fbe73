package app.work.constraints

import controllers.ConstraintTarget

/**
 * Maps a constraint target to the simple name of its class.
 */
internal object ClassNameMapper : (ConstraintTarget) -> String {
    /**
     * The runtime class is used, so a subclass reports its own name rather than ConstraintTarget.
     */
    override fun invoke(target: ConstraintTarget): String = target.javaClass.simpleName
}
