/*
 * Wraps a repository and an id list and offers three suspend calls. Each call runs one read-only,
 * non-use-case transaction on a different holder from the repository, with a SwitchLambda built
 * from that holder, a fixed number and the ids.
 */
package app.template.data

import app.core2.SwitchLambda
import app.templates.model.RecordKey
import app.templates.model.RecordRef
import app.util4.AppHelpers

/** Runs DAO work for [ids] through the repository's databases. */
class TemplateSyncLambda(
    private val repository: TemplateCategoryRepository,
    private val ids: List<Any>,
) {
    suspend fun syncCategoryRefs() {
        AppHelpers.runInTransactionSuspend(
            database = repository.categoryDao.database,
            useCaseTransaction = false,
            readOnly = true,
            scope = SwitchLambda(repository.categoryDao, 18, ids),
        )
    }

    /** Maps each id key to a [RecordRef] before handing the list to the template DAO. */
    suspend fun syncTemplates() {
        // Every id must be a RecordKey here, or the cast throws ClassCastException before any
        // transaction starts.
        val idsRefs = ids.map { RecordRef((it as RecordKey).primaryKey) }
        AppHelpers.runInTransactionSuspend(
            database = repository.templateDao.client,
            useCaseTransaction = false,
            readOnly = true,
            scope = SwitchLambda(repository.templateDao, 17, idsRefs),
        )
    }

    /**
     * Uses the repository's database holder rather than categoryDao or templateDao.
     */
    suspend fun syncTemplateRefs() {
        AppHelpers.runInTransactionSuspend(
            database = repository.database.client,
            useCaseTransaction = false,
            readOnly = true,
            scope = SwitchLambda(repository.database, 20, ids),
        )
    }
}
