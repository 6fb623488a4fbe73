/*
 * No-argument function that returns a directory for the stored context: kind 0 yields
 * StorageDirs.appDirectory, and any other kind yields FileDirs.cacheDirectory as a File.
 */
package app.ble.ui

import android.content.Context

import files.FileDirs

import java.io.File

import kotlin.jvm.internal.Lambda

import storage.StorageDirs

class CacheDirLambda(i: Int, context: Context) : Lambda<Any?>(0), Function0<Any?> {
    val kind: Int
    val context: Context

    init {
        kind = i
        this.context = context
    }

    override fun invoke(): Any? {
        val result: Any?
        if (kind == 0) {
            result = StorageDirs.appDirectory(context)
        } else {
            val file: File = FileDirs.cacheDirectory(context)
            result = file
        }
        return result
    }
}
