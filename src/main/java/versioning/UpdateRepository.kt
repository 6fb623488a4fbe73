package versioning

import app.updates.priority.UpdatePriorityResolver

/** The update repository is the resolver that reads the versions' priorities from remote config. */
typealias UpdateRepository = UpdatePriorityResolver
