/*
 * Gives Room the database's schema, where one COLUMNS table is the source for both creating and
 * validating it. createTables builds every table from COLUMNS, and onValidateSchema checks the
 * same entries against what the file holds. TABLES names the same four tables for dropping, so a
 * new table has to go into both. The same identity hash is passed for both hash arguments and is
 * stored in room_master_table when the tables are created.
 */
package openhelper

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.lanrovo.core.database.LanrovoDatabase_Impl

/**
 * LanrovoDatabase's schema (version 4, the version its three migrations lead to): the template
 * categories, the templates, the cross references that put templates in categories in order, and
 * the favorite template ids, with the columns their DAOs read and write.
 */
internal class OpenHelperImpl(private val database: LanrovoDatabase_Impl) :
    RoomOpenDelegate(4, "5bb5deec3373d7c756e9744afdc4a884", "5bb5deec3373d7c756e9744afdc4a884") {

    /**
     * The data tables come first, then the master table and its row with id 42 holding
     * identityHash, which Room compares when the database is opened.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        createTables(connection)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$identityHash')")
    }

    /**
     * Only the four TABLES are dropped; room_master_table stays, and IF EXISTS lets a table that
     * is already missing pass.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        for (table in TABLES) {
            connection.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // The invalidation tracker is set up on every open, using the opened connection.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Tables are checked in COLUMNS's insertion order, so templateCategory comes first and the
        // first mismatch stops the loop.
        for ((name, columns) in COLUMNS) {
            // The expected info lists no foreign keys and no indices, and gives each column a null
            // default value.
            val expected = TableInfo(
                name,
                columns.associate { (column, type, notNull, key) ->
                    column to TableInfo.Column(column, type, notNull, key, null, TableInfo.CREATED_FROM_ENTITY)
                },
                emptySet(),
                emptySet(),
            )
            val found = TableInfo.read(connection, name)
            if (expected != found) {
                // On a mismatch the result is failure, with a message naming the table and giving
                // both the expected and the found info.
                return ValidationResult(false, "$name(openhelper.OpenHelperImpl).\n Expected:\n$expected\n Found:\n$found")
            }
        }
        // Success only after all four tables matched.
        return ValidationResult(true, null)
    }

    /** One column: name, SQL type, NOT NULL, position in the primary key (0 when not in it). */
    private data class Column(val name: String, val type: String, val notNull: Boolean, val key: Int)

    companion object {
        val TABLES = listOf("templateCategory", "templateEntity", "FavoriteTemplateEntity", "category_templates_cross_ref")

        /**
         * The key field sets the primary key's column order; for example,
         * category_templates_cross_ref's key is (categoryId, templateId).
         */
        private val COLUMNS: Map<String, List<Column>> = mapOf(
            "templateCategory" to listOf(
                Column("categoryId", "INTEGER", true, 1), Column("categoryName", "TEXT", true, 0),
                Column("order", "INTEGER", true, 0),
            ),
            "templateEntity" to listOf(
                Column("templateId", "INTEGER", true, 1), Column("template", "INTEGER", false, 0),
                Column("description", "TEXT", false, 0), Column("durations", "TEXT", false, 0),
                Column("favorite", "INTEGER", false, 0), Column("numberOfScreens", "INTEGER", false, 0),
                Column("type", "TEXT", false, 0), Column("rendCount", "INTEGER", false, 0),
                Column("title", "TEXT", false, 0), Column("videoUrl", "TEXT", false, 0),
                Column("order", "INTEGER", true, 0), Column("maxQuality", "INTEGER", true, 0),
                Column("previewUrl", "TEXT", false, 0), Column("isPremium", "INTEGER", true, 0),
                Column("hasPremiumScreens", "INTEGER", true, 0), Column("aspectRatio", "TEXT", true, 0),
                Column("thumbnailLook", "TEXT", false, 0), Column("thumbFavorite", "TEXT", false, 0),
                Column("thumbnailWidescreen", "TEXT", false, 0), Column("maxDurationMinutes", "INTEGER", false, 0),
                Column("originalThumbnail", "TEXT", false, 0), Column("previewVideoLowQuality", "TEXT", false, 0),
                Column("previewVideo", "TEXT", false, 0), Column("duration", "INTEGER", false, 0),
                Column("cfUid", "TEXT", false, 0),
            ),
            "FavoriteTemplateEntity" to listOf(Column("templateId", "INTEGER", true, 1)),
            "category_templates_cross_ref" to listOf(
                Column("categoryId", "INTEGER", true, 1), Column("templateId", "INTEGER", true, 2),
                Column("position", "INTEGER", true, 0),
            ),
        )

        /** Creates the four tables from [COLUMNS]. */
        fun createTables(connection: SQLiteConnection) {
            for ((name, columns) in COLUMNS) {
                // Each column becomes, for example, "`categoryId` INTEGER NOT NULL", and a
                // nullable one has no NOT NULL suffix.
                val definitions = columns.joinToString(", ") { c ->
                    "`${c.name}` ${c.type}" + if (c.notNull) " NOT NULL" else ""
                }
                // Key columns are sorted by their key position, so the cross ref table gives
                // "`categoryId`, `templateId`".
                val key = columns.filter { it.key > 0 }.sortedBy { it.key }.joinToString(", ") { "`${it.name}`" }
                // For example, FavoriteTemplateEntity gives CREATE TABLE IF NOT EXISTS
                // `FavoriteTemplateEntity` (`templateId` INTEGER NOT NULL, PRIMARY
                // KEY(`templateId`)).
                connection.execSQL("CREATE TABLE IF NOT EXISTS `$name` ($definitions, PRIMARY KEY($key))")
            }
        }
    }
}
