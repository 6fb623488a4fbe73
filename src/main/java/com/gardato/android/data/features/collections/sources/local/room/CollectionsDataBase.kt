/*
 * Declares the Room database holding only the collections_in_progress entity, at the shared
 * version constant, with no schema export, and exposes its DAO.
 */
package com.gardato.android.data.features.collections.sources.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.gardato.android.data.features.collections.models.CollectionInProgressEntityModel

@Database(
    entities = [CollectionInProgressEntityModel::class],
    version = DATA_BASE_VERSION,
    exportSchema = false,
)
abstract class CollectionsDataBase : RoomDatabase() {
    abstract val collectionsInProgressDao: CollectionsInProgressDao
}
