package maintenance

/** Whether a remotely switched feature is on, e.g. opening from the detail over BLE. */
enum class FeatureFlags {
    ENABLED,
    DISABLED,
}
