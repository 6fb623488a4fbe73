/*
 * Holds one lazy value built by LazyInitializer.INSTANCE in NONE mode, which takes no lock on
 * first access.
 */
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import maps.bridge.LazyBridge;

public abstract class LazyHolder {
    public static final Lazy lazyInstance = LazyBridge.lazy(LazyThreadSafetyMode.NONE, LazyInitializer.INSTANCE);
}
