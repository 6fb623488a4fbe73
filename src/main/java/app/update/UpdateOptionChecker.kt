package app.update

/** Asks the store which kind of update it offers, given the priority of the newest version. */
interface UpdateOptionChecker {
    suspend fun resolveUpdateOption(previousOption: Int): UpdateStatus
}
