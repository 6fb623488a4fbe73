// R8's name for androidx.room.migration.AutoMigrationSpec: d is onPostMigrate.
package s2

import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

interface a_2 : AutoMigrationSpec {
    fun d(dbMigration: x2.b_2)

    override fun onPostMigrate(db: SupportSQLiteDatabase) = d(db)
}
