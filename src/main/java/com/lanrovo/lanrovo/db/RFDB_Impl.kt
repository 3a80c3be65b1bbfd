package com.lanrovo.lanrovo.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import dbdelegate.OpenHelperFactory

import dispatch.TaskDispatcher
import dispatch.TaskDispatcher_Impl

import app.media3.MediaTypeConverter
import media.MediaTypeConverter_Impl

import app.userdata.UserDataHolder
import userdata.UserDataHolder_Impl

import kotlin.reflect.KClass

class RFDB_Impl : RFDB() {
    /**
     * Each accessor is built on first request and then reused; lazy's default synchronized mode
     * gives concurrent callers the same instance.
     */
    private val lazyTaskDispatcher: Lazy<TaskDispatcher> = lazy {
        TaskDispatcher_Impl(this)
    }

    private val lazyMediaTypeConverter: Lazy<MediaTypeConverter> = lazy {
        MediaTypeConverter_Impl(this)
    }

    private val lazyUserDataHolder: Lazy<UserDataHolder> = lazy {
        UserDataHolder_Impl(this)
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No auto-migrations are declared, so schema changes need explicit migrations.
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Only these tables are watched; observers of any table not listed here never get
        // invalidation callbacks. Names must match the table names exactly.
        return InvalidationTracker(
            this,
            mutableMapOf(),
            mutableMapOf(),
            "purchases",
            "supported_mimes",
            "user_project"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return OpenHelperFactory(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        // Kept empty to agree with createAutoMigrations, which needs no specs.
        return mutableSetOf<KClass<out AutoMigrationSpec>>()
    }

    /**
     * Each accessor type is listed with no required type converters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        return mutableMapOf<KClass<*>, List<KClass<*>>>(
            TaskDispatcher::class
                    to emptyList(), MediaTypeConverter::class
                    to emptyList(), UserDataHolder::class to emptyList(),
        )
    }

    override fun userDataHolder(): UserDataHolder {
        return lazyUserDataHolder.value
    }

    override fun taskDispatcher(): TaskDispatcher {
        return lazyTaskDispatcher.value
    }

    override fun mediaTypeConverter(): MediaTypeConverter {
        return lazyMediaTypeConverter.value
    }
}
