/*
 * Contract for deriving a string cache key from an arbitrary data object and a KeyContext.
 */
package app.cache.key;

import app.lifecycle.attach.KeyContext;

public interface KeyGenerator2 {

    String generateKey(Object data, KeyContext keyContext);
}
