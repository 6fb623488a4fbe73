package app.state

import app.update.UpdateStatus

/** The update the running version should take, by the priorities of the newer versions. */
interface UpdatePriorityProvider {
    suspend fun getUpdatePriority(currentVersion: Int): UpdateStatus
}
