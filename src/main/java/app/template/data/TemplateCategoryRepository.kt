/*
 * Builds a SQL query that selects template categories whose categoryId is in a caller-supplied
 * list, sorted by their `order` column, and hands it to e_2.j with the ids, the category DAO and
 * three table names to get a Flow. The class also keeps the three database holders that
 * TemplateSyncLambda works through, and it forwards DefaultTokens calls to flowSource.
 */
package app.template.data

import app.database.AppDatabase
import app.di10.ClientHolder
import app.di10.RepositoryHolder
import app.di10.TemplateCategoryDao
import app.player3.UiEventLambda
import app.theme.DefaultTokens
import app.util5.AppUtils
import com.bumptech.glide.e_2
import kotlinx.coroutines.flow.Flow

class TemplateCategoryRepository(
    val database: ClientHolder,
    val categoryDao: TemplateCategoryDao,
    val templateDao: RepositoryHolder,
    val flowSource: DefaultTokens,
) : AppDatabase, DefaultTokens by flowSource {

    /** Observes the categories with the given ids, re-emitting when any of the joined tables change. */
    fun queryTemplateCategories(ids: List<Any>): Flow<*> {
        val dao = categoryDao
        val sql = buildString {
            append("""
            SELECT * FROM templateCategory
            WHERE categoryId IN (""")
            // The placeholder count comes from ids.size, so the IN list matches the ids passed
            // alongside sql below.
            AppUtils.appendPlaceholders(ids.size, this)
            append(")")
            append("\n")
            append("            ORDER BY `order` ASC")
            append("\n")
            append("    ")
        }
        return e_2.j(
            dao.database,
            true,
            arrayOf("category_templates_cross_ref", "templateEntity", "templateCategory"),
            UiEventLambda(sql, ids, dao, 27)
        )
    }
}
