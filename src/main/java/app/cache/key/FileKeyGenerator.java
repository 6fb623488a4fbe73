/*
 * Turns a File into a cache key: its path alone, or its path plus ":" and its last-modified time
 * when includeTimestamp is set, so editing the file changes the key.
 */
package app.cache.key;

import app.lifecycle.attach.KeyContext;

import java.io.File;

public final class FileKeyGenerator implements KeyGenerator2 {

    public final boolean includeTimestamp;

    public FileKeyGenerator(boolean includeTimestamp) {
        this.includeTimestamp = includeTimestamp;
    }

    @Override
    public final String generateKey(Object data, KeyContext context) {
        // Any data that is not a File makes this cast throw ClassCastException.
        File file = (File) data;
        return this.includeTimestamp ? file.getPath() + ":" + file.lastModified() : file.getPath();
    }
}
