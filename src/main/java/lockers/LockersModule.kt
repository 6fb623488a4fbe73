package lockers

/**
 * The module of the lockers feature's bindings.
 */
class LockersModule
