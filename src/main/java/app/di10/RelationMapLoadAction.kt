package app.di10

import androidx.collection.LongSparseArray
import db.SqlStatement
import kotlin.Function1
import app.templates.model.Record
import app.templates.model.TemplateEntity

/**
 * Handles one chunk of keys by calling back into the DAO loader. Kind 0 loads templates and any
 * other kind loads refs, so the map's element type must match the kind.
 */
internal class RelationMapLoadAction(
    @JvmField val owner: TemplateCategoryDao,
    @JvmField val connection: SqlStatement,
    @JvmField val kind: Int) : Function1<LongSparseArray<*>> {
    override fun invoke(map: LongSparseArray<*>) {
        when (this.kind) {
            0 -> owner.loadTemplatesByCategory(this.connection, map as LongSparseArray<MutableList<TemplateEntity>?>)
            else -> owner.loadCategoryRefs(this.connection, map as LongSparseArray<MutableList<Record>?>)
        }
    }
}
