/*
 * Implements CollectionsDataBase on top of Room's open helper. createOpenHelper wires a delegate
 * that creates the collections_in_progress table on first open, drops it on destructive migration,
 * checks that the stored table matches the expected columns, and forwards lifecycle events to
 * registered callbacks. The invalidation tracker watches that same single table, so observers are
 * told when it changes. The DAO is built on first access and reused, and clearAllTables empties
 * the table and then compacts the file.
 */
package com.gardato.android.data.features.collections.sources.local.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class CollectionsDataBase_Impl : CollectionsDataBase() {
  /**
   * Lazy, so one DAO exists per database instance and is only built when first requested.
   */
  private val _collectionsInProgressDao: Lazy<CollectionsInProgressDao> = lazy {
    CollectionsInProgressDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 must match DATA_BASE_VERSION in the @Database annotation, because the
    // open helper compares it with the file's stored version to decide whether to migrate.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // Column types and nullability here must match the expected table in onValidateSchema
        // exactly, or the schema check fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `collections_in_progress` (`id` INTEGER NOT NULL, `pending_at` TEXT, `finished_at` TEXT, `carrier` TEXT, `status` TEXT NOT NULL, `box` TEXT NOT NULL, `open_code` TEXT NOT NULL, `collection_date_changed_to` INTEGER, `expiration_date` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity string that is passed to RoomOpenHelper below, so a later open
        // can tell whether the schema changed.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b873914caec33b81f7212dc362dafb0b')")
      }

      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `collections_in_progress`")
        val callbacks = this@CollectionsDataBase_Impl.mCallbacks
        if (callbacks != null) {
          for (it: RoomDatabase.Callback in callbacks) { it.onDestructiveMigration(connection) }
        }
      }

      public override fun onCreate(connection: SupportSQLiteDatabase) {
        val callbacks = this@CollectionsDataBase_Impl.mCallbacks
        if (callbacks != null) {
          for (it: RoomDatabase.Callback in callbacks) { it.onCreate(connection) }
        }
      }

      public override fun onOpen(connection: SupportSQLiteDatabase) {
        // The connection is kept and the invalidation tracker set up before user callbacks run, so
        // queries issued from those callbacks are already tracked.
        this@CollectionsDataBase_Impl.mDatabase = connection
        internalInitInvalidationTracker(connection)
        val callbacks = this@CollectionsDataBase_Impl.mCallbacks
        if (callbacks != null) {
          for (it: RoomDatabase.Callback in callbacks) { it.onOpen(connection) }
        }
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        // This schema has no FTS tables, so there are no sync triggers to drop.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Nine expected columns, one per column in the CREATE statement; in each, the third
        // argument is NOT NULL and the fourth is the primary-key position, 1 only for id.
        val _columnsCollectionsInProgress: MutableMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsCollectionsInProgress.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsCollectionsInProgress.put("pending_at", TableInfo.Column("pending_at", "TEXT", false, 0, null, 1))
        _columnsCollectionsInProgress.put("finished_at", TableInfo.Column("finished_at", "TEXT", false, 0, null, 1))
        _columnsCollectionsInProgress.put("carrier", TableInfo.Column("carrier", "TEXT", false, 0, null, 1))
        _columnsCollectionsInProgress.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsCollectionsInProgress.put("box", TableInfo.Column("box", "TEXT", true, 0, null, 1))
        _columnsCollectionsInProgress.put("open_code", TableInfo.Column("open_code", "TEXT", true, 0, null, 1))
        _columnsCollectionsInProgress.put("collection_date_changed_to", TableInfo.Column("collection_date_changed_to", "INTEGER", false, 0, null, 1))
        _columnsCollectionsInProgress.put("expiration_date", TableInfo.Column("expiration_date", "TEXT", false, 0, null, 1))
        val _foreignKeysCollectionsInProgress: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCollectionsInProgress: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCollectionsInProgress: TableInfo = TableInfo("collections_in_progress", _columnsCollectionsInProgress, _foreignKeysCollectionsInProgress, _indicesCollectionsInProgress)
        val _existingCollectionsInProgress: TableInfo = TableInfo.read(connection, "collections_in_progress")
        if (!_infoCollectionsInProgress.equals(_existingCollectionsInProgress)) {
          // A false result carries this Expected/Found text, which Room raises as an error when
          // opening fails.
          return RoomOpenHelper.ValidationResult(false, "collections_in_progress(com.gardato.android.data.features.collections.models.CollectionInProgressEntityModel).\n Expected:\n" + _infoCollectionsInProgress + "\n" + " Found:\n" + _existingCollectionsInProgress)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "b873914caec33b81f7212dc362dafb0b", "5d0f5a8875783f106c0201d77a46a290")
    // The platform helper is built from the config's factory, using the config's file name and the
    // callback above.
    val _builder: SupportSQLiteOpenHelper.Configuration.Builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _builder.name(config.name)
    _builder.callback(_openCallback)
    return config.sqliteOpenHelperFactory.create(_builder.build())
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow or view tables exist, so the tracker maps only the single real table.
    var _shadowTablesMap: MutableMap<String, String> = HashMap<String, String>(0)
    var _viewTables: MutableMap<String, MutableSet<String>> = HashMap<String, MutableSet<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "collections_in_progress")
  }

  public override fun clearAllTables() {
    // Throws on the main thread, since the delete and VACUUM below do blocking disk work.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `collections_in_progress`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Sits in finally so the WAL is checkpointed even if the delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    var _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CollectionsInProgressDao::class.java, CollectionsInProgressDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty because no auto-migrations are declared for this database.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    var _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    var _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  override val collectionsInProgressDao: CollectionsInProgressDao
    get() = _collectionsInProgressDao.value
}
