package remoteconfig

/** The remote configuration screen's fragment component, as Hilt_RemoteConfigFragment reads it. */
interface RemoteConfigComponent
