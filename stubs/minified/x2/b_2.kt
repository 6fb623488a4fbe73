// R8's name for androidx.sqlite.db.SupportSQLiteDatabase: n is execSQL; b is update as WorkManager's
// 14 -> 15 migration calls it, R8 having folded that one caller's constant arguments (the WorkSpec
// table, the abort conflict strategy and the where clause) into the method.
package x2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

typealias b_2 = SupportSQLiteDatabase

fun b_2.n(sql: String) = execSQL(sql)

fun b_2.b(values: ContentValues, whereArgs: Array<Any>): Int =
    update(
        "WorkSpec",
        SQLiteDatabase.CONFLICT_ABORT,
        values,
        "last_enqueue_time = 0 AND interval_duration <> 0",
        whereArgs
    )
