/*
 * Room DAO for the collections_in_progress table: read all rows, insert or overwrite one, and
 * delete by id, all as suspend calls.
 */
package com.gardato.android.data.features.collections.sources.local.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gardato.android.data.features.collections.models.CollectionInProgressEntityModel

@Dao
interface CollectionsInProgressDao {

    @Query("select * from collections_in_progress")
    suspend fun getAll(): List<CollectionInProgressEntityModel>

    /**
     * REPLACE means saving a row whose id already exists overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(collection: CollectionInProgressEntityModel)

    /**
     * Deleting an absent id changes nothing.
     */
    @Query("delete from collections_in_progress where id = :collectionId")
    suspend fun remove(collectionId: Long)
}
