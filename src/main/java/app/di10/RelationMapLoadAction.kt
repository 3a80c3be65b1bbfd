/*
 * Wraps TemplateCategoryDao's two relation loaders as a function over a LongSparseArray, so
 * recursiveFetchLongSparseArray can call back with each chunk; kind 0 loads templates, any other
 * kind loads cross-ref records.
 */
package app.di10

import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection
import app.templates.model.Record
import app.templates.model.TemplateEntity

internal class RelationMapLoadAction(
    @JvmField val owner: TemplateCategoryDao,
    @JvmField val connection: SQLiteConnection,
    @JvmField val kind: Int) : (LongSparseArray<*>) -> Unit {
    override fun invoke(map: LongSparseArray<*>) {
        when (this.kind) {
            // The unchecked casts hold only if the caller passes the map type that matches kind.
            0 -> owner.loadTemplatesByCategory(this.connection, map as LongSparseArray<MutableList<TemplateEntity>?>)
            else -> owner.loadCategoryRefs(this.connection, map as LongSparseArray<MutableList<Record>?>)
        }
    }
}
