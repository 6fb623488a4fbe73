package versioning

import app.update.AppUpdateChecker

/** The version checker is the store's update checker. */
typealias VersionChecker = AppUpdateChecker
