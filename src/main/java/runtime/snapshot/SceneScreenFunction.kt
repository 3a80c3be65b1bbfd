/*
 * Implements one ValueCallback whose `kind` field picks the behaviour, with `source` as the
 * captured object, `value` as the call argument and `offset` as an integer parameter. The branches
 * splice a collection into a list, add consecutive indices to a range sink, and pack a number into
 * an IntOffset. They also scale a graphics layer by pager distance, load a category with its
 * templates and category refs from SQL, and flag the selected screens of one scene.
 */
package runtime.snapshot

import app.callback.ActionCallback
import app.callback.ValueCallback
import app.dispatch3.LazyListScrollMath
import app.graphics.GraphicsLayerScope
import app.koin.definitions.PagerState
import app.lazylist.anim.RangeSink
import app.math.lerp
import app.runtime.ColorPickerState
import app.runtime.ParcelableFloatState
import app.scene.ui.WelredorViewModel
import app.scheduling.CategoryTemplatesReader
import app.sql.SqlConnection
import app.sql.SqlStatement
import app.sqlite.getColumnIndexOrThrow
import app.templates5.CategoryRef
import app.templates5.CategoryTemplatesEntity
import app.templates5.TemplateCategoryEntity
import app.templates5.TemplateModel
import app.ui.density.Density
import app.ui.density.IntOffset
import app.util.LongSparseMap
import pager.StateHolder
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import kotlin.math.abs

/**
 * `source` and `value` are cast to whatever the chosen kind expects, so a wrong pairing fails with
 * ClassCastException at invoke time.
 */
class SceneScreenFunction(
        val offset: Int,
        val source: Any,
        val kind: Int) : ValueCallback {

    /**
     * Same fields with `source` first; it only reorders the arguments.
     */
    constructor(source: Any, offset: Int, kind: Int) : this(offset, source, kind)

    override fun invoke(value: Any?): Any? = when (kind) {
        // Returns the Boolean from addAll; an `offset` outside 0..size throws
        // IndexOutOfBoundsException.
        0 -> (value as MutableList<Any>).addAll(offset, source as Collection<Any>)
        1 -> {
            val holder = source as StateHolder
            val sink = value as RangeSink
            val scrollMath: LazyListScrollMath = holder.scrollMath
            // enters and leaves the current snapshot without read observation
            val snapshot = currentSnapshot()
            val observer = snapshot?.readObserver
            restoreNonObservable(snapshot, makeCurrentNonObservable(snapshot), observer)
            val sparse = sink.size
            // A size of -1 is treated as two, so with offset 5 the sink gets indices 5 and 6.
            val toAdd = if (sparse == -1) 2 else sparse
            for (i in 0 until toAdd) sink.addAt(offset + i)
            Unit
        }
        2 -> {
            val block = source as ActionCallback
            val density = value as Density
            val x = (block.invoke() as Number).toInt().toLong()
            val y = offset.toLong()
            // x fills the high 32 bits and y the low 32; masking stops a negative y from
            // sign-extending over x, e.g. x=3, y=-1 gives 0x00000003FFFFFFFF.
            val packed = (x shl 32) or (y and 0xffffffffL)
            IntOffset(packed)
        }
        3 -> {
            val pagerState = source as PagerState
            val layerScope = value as GraphicsLayerScope
            val diff = (pagerState.holder.colorPicker as ColorPickerState).currentValue().toFloat() - offset
            val t = (pagerState.holder.offsetValue as ParcelableFloatState).readFloat() + diff
            val minScale = 0.7f
            // |t| is clamped to 0..1, so t=0.5 gives fraction 0.5 and scale 0.85, while any |t| of
            // 1 or more gives the minimum 0.7.
            val scaleFraction = 1f - abs(t).coerceIn(0f, 1f)
            val scale = lerp(minScale, 1f, scaleFraction)
            layerScope.scaleX = scale
            layerScope.scaleY = scale
            Unit
        }
        4 -> {
            val categoryId = offset
            val reader = source as CategoryTemplatesReader
            val db = value as SqlConnection
            val sql = "\n            SELECT * FROM templateCategory\n            WHERE categoryId == ?\n            ORDER BY `order` ASC\n    "
            val stmt: SqlStatement = db.prepare(sql)
            var result: CategoryTemplatesEntity? = null
            try {
                stmt.bindLong(1, categoryId.toLong()) // param 0 -> statement 1
                val idCol = stmt.getColumnIndexOrThrow("categoryId")
                val nameCol = stmt.getColumnIndexOrThrow("categoryName")
                val orderCol = stmt.getColumnIndexOrThrow("order")
                val templatesMap = LongSparseMap<ArrayList<TemplateModel>>()
                val categoryRefsMap = LongSparseMap<ArrayList<CategoryRef>>()
                // The first pass puts an empty list in both maps for each category id, for the
                // reader to fill in one batch.
                while (stmt.step()) {
                    val key1 = stmt.getLong(idCol)
                    if (!templatesMap.containsKey(key1)) {
                        templatesMap.put(ArrayList(), key1)
                    }
                    val key2 = stmt.getLong(idCol)
                    if (!categoryRefsMap.containsKey(key2)) {
                        categoryRefsMap.put(ArrayList(), key2)
                    }
                }
                // Rewinds the cursor so the step below reads the first row again after the batch
                // loads.
                stmt.reset()
                reader.loadTemplatesByCategory(db, templatesMap)
                reader.loadCategoryRefs(db, categoryRefsMap)
                // Only the first row builds the result; when the query returns no rows the branch
                // returns null.
                if (stmt.step()) {
                    val entity = TemplateCategoryEntity(
                            id = stmt.getLong(idCol).toInt(),
                            order = stmt.getLong(orderCol).toInt(),
                            categoryName = stmt.getText(nameCol)
                    )
                    val tempPlates = templatesMap[stmt.getLong(idCol)]
                            ?: throw IllegalStateException("Required value was null.")
                    val catRefs = categoryRefsMap[stmt.getLong(idCol)]
                            ?: throw IllegalStateException("Required value was null.")
                    result = CategoryTemplatesEntity(
                            category = entity,
                            templates = tempPlates,
                            categoryRefs = catRefs)
                }
            } finally {
                // Runs even when a load or lookup throws, so the statement is always closed.
                stmt.close()
            }
            result
        }
        else -> {
            val viewModel = source as WelredorViewModel
            val sceneList = value as List<SceneData>
            // first throws NoSuchElementException when no scene has sceneId equal to offset; apply
            // changes each screen in place, and map returns those same objects in a new list.
            sceneList.first { it.sceneId == offset }.screens.map { screen: Screen ->
                screen.apply {
                    isSelected = viewModel.selectedScreens.any { it.id == screen.id }
                }
            }
        }
    }
}
