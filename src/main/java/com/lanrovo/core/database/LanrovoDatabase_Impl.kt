/*
 * Supplies the Room database's concrete parts: three DAO getters, auto-migrations, invalidation
 * tracking and table clearing. Each DAO is built on first request against this database and reused
 * afterwards, and one set of four table names feeds both the tracker and clearAllTables.
 */
package com.lanrovo.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.di10.ClientHolder
import app.di10.ClientHolder as ClientHolder_Impl
import app.di10.RepositoryHolder
import app.di10.RepositoryHolder as RepositoryHolder_Impl
import app.di10.TemplateCategoryDao
import app.di10.TemplateCategoryDao as TemplateCategoryDao_Impl
import migrations.GeneratedAutoMigration
import openhelper.OpenHelperImpl
import kotlin.reflect.KClass

internal class LanrovoDatabase_Impl : LanrovoDatabase() {

	/**
	 * Kotlin's lazy synchronizes creation by default, so concurrent first calls share one
	 * instance.
	 */
	private val templateCategoryDaoLazy = lazy { TemplateCategoryDao_Impl(this) }
	private val clientHolderLazy = lazy { ClientHolder_Impl(this) }
	private val repositoryHolderLazy = lazy { RepositoryHolder_Impl(this) }

	/**
	 * The getter names differ from the DAO types they return, so callers reach each DAO through
	 * these overrides.
	 */
	override fun getSecondaryDao(): TemplateCategoryDao = templateCategoryDaoLazy.value

	override fun getTertiaryDao(): ClientHolder = clientHolderLazy.value

	override fun getPrimaryDao(): RepositoryHolder = repositoryHolderLazy.value

	/**
	 * Each DAO type maps to an empty list, so none needs a type converter supplied.
	 */
	override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
		LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
			put(TemplateCategoryDao::class, emptyList())
			put(ClientHolder::class, emptyList())
			put(RepositoryHolder::class, emptyList())
		}

	override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

	/**
	 * The passed spec map goes unread, in line with the empty set of required spec classes above.
	 */
	override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
		mutableListOf(GeneratedAutoMigration(2), GeneratedAutoMigration(3), GeneratedAutoMigration(4))

	/**
	 * Keep these four table names in step with the list in clearAllTables.
	 */
	override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
		this,
		LinkedHashMap(),
		LinkedHashMap(),
		"templateCategory",
		"templateEntity",
		"FavoriteTemplateEntity",
		"category_templates_cross_ref"
	)

	override fun createOpenDelegate(): RoomOpenDelegate = OpenHelperImpl(this)

	override fun clearAllTables() {
		performClear(false, "templateCategory", "templateEntity", "FavoriteTemplateEntity", "category_templates_cross_ref")
	}

	/** Called by the open delegate once the database is open. */
	fun initInvalidationTracker(connection: SQLiteConnection) {
		internalInitInvalidationTracker(connection)
	}
}
