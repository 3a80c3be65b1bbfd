/*
 * Adapts CategoryTemplatesReader's two loaders to the one-argument function that Room's batching
 * helper calls. Type 0 routes to loadTemplatesByCategory and any other value routes to
 * loadCategoryRefs, with the map cast to that loader's list type.
 */
package app.scheduling

import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection
import templateentities.CategoryTemplateRef
import app.templates5.TemplateEntity

internal class ChunkedMapLoader<V>(
    private val dao: CategoryTemplatesReader,
    private val db: SQLiteConnection,
    private val type: Int,
) : (LongSparseArray<V>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: LongSparseArray<V>) {
        if (type == 0) {
            dao.loadTemplatesByCategory(db, o as LongSparseArray<MutableList<TemplateEntity>>)
        } else {
            dao.loadCategoryRefs(db, o as LongSparseArray<MutableList<CategoryTemplateRef>>)
        }
    }
}
