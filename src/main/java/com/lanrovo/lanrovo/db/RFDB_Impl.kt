/*
 * Implements the Room database RFDB: the invalidation tracker and the clear routine cover the same
 * three tables, and OpenHelperFactory is supplied as the open delegate. Three objects are handed
 * out through mediaDao, templateDao and projectDao; each is created lazily on first request with
 * this database as its argument, and that same instance is returned on every later call. No
 * auto-migrations are declared, and each of the three classes is listed with an empty list of
 * required type converters.
 */
package com.lanrovo.lanrovo.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

import dbdelegate.OpenHelperFactory

import storage.FileStore

import app.media4.MediaKindConverter

import app.dalvevia.GifDecoderWrapper

import kotlin.reflect.KClass

class RFDB_Impl : RFDB() {
    /**
     * The default lazy mode is synchronized, so concurrent first calls to templateDao still create
     * only one FileStore.
     */
    private val lazyTaskDispatcher: Lazy<FileStore> = lazy {
        FileStore(this)
    }

    private val lazyMediaTypeConverter: Lazy<MediaKindConverter> = lazy {
        MediaKindConverter(this)
    }

    private val lazyUserDataHolder: Lazy<GifDecoderWrapper> = lazy {
        GifDecoderWrapper(this)
    }

    /**
     * Returns an empty list whatever specs are passed, matching the empty set from
     * getRequiredAutoMigrationSpecClasses.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps give no shadow-table or view mappings; the table names must stay in
        // step with the list in clearAllTables.
        return InvalidationTracker(
            this,
            mutableMapOf(),
            mutableMapOf(),
            "purchases",
            "supported_mimes",
            "user_project"
        )
    }

    override fun clearAllTables() {
        // A table added to the schema has to be listed here as well as in
        // createInvalidationTracker.
        performClear(false, "purchases", "supported_mimes", "user_project")
    }

    /** Called by the open delegate once the database is open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return OpenHelperFactory(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf<KClass<out AutoMigrationSpec>>()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mutableMapOf<KClass<*>, List<KClass<*>>>(
            FileStore::class
                    to emptyList(), MediaKindConverter::class
                    to emptyList(), GifDecoderWrapper::class to emptyList(),
        )
    }

    /**
     * Each getter returns the value held by its lazy field, so repeated calls yield the same
     * object.
     */
    override fun mediaDao(): GifDecoderWrapper {
        return lazyUserDataHolder.value
    }

    override fun templateDao(): FileStore {
        return lazyTaskDispatcher.value
    }

    override fun projectDao(): MediaKindConverter {
        return lazyMediaTypeConverter.value
    }
}
