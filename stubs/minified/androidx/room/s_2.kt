// R8's name for androidx.sqlite.db.framework.FrameworkSQLiteProgram, which the library keeps
// internal: binds a statement's arguments onto the framework SQLiteProgram it wraps. f0 is
// bindNull, H bindLong, a bindDouble, o bindString, O bindBlob.
package androidx.room

import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteProgram

open class s_2(private val delegate: SQLiteProgram) : SupportSQLiteProgram {
    override fun bindNull(index: Int) = delegate.bindNull(index)

    override fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    override fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)

    override fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    override fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)

    override fun clearBindings() = delegate.clearBindings()

    override fun close() = delegate.close()

    fun f0(index: Int) = bindNull(index)

    fun H(index: Int, value: Long) = bindLong(index, value)

    fun a(index: Int, value: Double) = bindDouble(index, value)

    fun o(index: Int, value: String) = bindString(index, value)

    fun O(index: Int, value: ByteArray) = bindBlob(index, value)
}
