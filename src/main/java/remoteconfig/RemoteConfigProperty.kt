package remoteconfig

/**
 * A Remote Config property: its key, its value and whether it has been overridden.
 */
public data class RemoteConfigProperty(
    val key: String,
    val value: String,
    val overriden: Boolean,
)
