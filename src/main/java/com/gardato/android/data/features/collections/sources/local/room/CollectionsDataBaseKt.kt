/*
 * Constants for the collections database version and its file name.
 */
package com.gardato.android.data.features.collections.sources.local.room

const val DATA_BASE_VERSION = 1

const val DATA_BASE_NAME = "database-collections"
