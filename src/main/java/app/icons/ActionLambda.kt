/*
 * Acts as a single-argument callback whose kind selects one of four unrelated jobs: drawing a path
 * over the content, optionally mirrored; filling a lazy grid with a header, items and an empty
 * state; building a SheetStateHolder; or handling a worker's completion by stopping it and ending
 * an async trace section. The fields first, second and third are cast inside invoke, so each kind
 * expects specific types in them and in arg, and a mismatch fails with ClassCastException only
 * when the callback runs.
 */
package app.icons

import android.os.Build
import android.os.Trace
import androidx.work.impl.WorkerStoppedException
import app.composable.ComposableBlock
import app.draw.ContentScope
import app.drawscope.PathPainter
import app.foundation.CanvasState
import app.graphics.GraphicPath
import app.graphics.PathStyle
import app.gridui.GridLambdas
import app.gridui.HeaderContent
import app.itemcontent.GridItemContent
import app.itemlambdas.ItemKeyLambda
import app.itemlambdas.ItemTypeLambda
import app.keys.KeyLambda
import app.lazygrid.GridScope
import app.material.SheetPosition
import app.material.SheetStateHolder
import app.tracing.TraceApi29
import app.transform.CanvasTransform
import app.util.TraceReflection
import app.work.BackgroundWorker
import app.workimpl.WorkerRunner

class ActionLambda : (Any?) -> Any? {
    /**
     * Kinds 0, 1 and 2 have their own branches, and any other value takes the worker-completion
     * branch.
     */
    private val kind: Int
    private val first: Any?
    private val flag: Boolean
    private val second: Any?
    private val third: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
        this.third = third
    }

    /**
     * This sets the same fields as the other constructor, with the arguments in a different order,
     * and here third must already be a one-argument function.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kind 2 returns the new SheetStateHolder, and every other branch returns Unit.
        return when (kind) {
            0 -> {
                val shouldDraw = first as () -> Any?
                val path = second as GraphicPath
                val style = third as PathStyle
                val scope = arg as ContentScope
                // The content is drawn first, so the path is painted on top of it.
                scope.drawContent()
                val drawScope = scope.drawScope
                if (shouldDraw() as Boolean) {
                    // When flag is set, the path is mirrored: scaling x by -1 about the center
                    // moves a point at center.x + d to center.x - d.
                    if (flag) {
                        // Mirror the path horizontally around the center.
                        val center = drawScope.center()
                        val context = drawScope.drawContext
                        val previousSize = context.size()
                        // The canvas is saved before the transform, and the finally block restores
                        // it even if drawPath throws, so the mirroring never leaks into later
                        // drawing.
                        context.canvas().save()
                        try {
                            (context.transform as CanvasTransform).scale(-1.0f, 1.0f, center)
                            PathPainter.drawPath(scope, path, 0L, 0.0f, style, 46)
                        } finally {
                            CanvasState.restore(context, previousSize)
                        }
                    } else {
                        PathPainter.drawPath(scope, path, 0L, 0.0f, style, 46)
                    }
                }
                Unit
            }
            1 -> {
                val items = first as List<*>
                val selectedId = second as Long?
                val onSelect = third as (Any?) -> Any?
                val grid = arg as GridScope
                // The header is added only when flag is set and the list has items.
                if (flag && !items.isEmpty()) {
                    val header = HeaderContent(selectedId, onSelect, 0)
                    GridScope.item(grid, ComposableBlock(106998905, header, true))
                }
                val keyLambda = KeyLambda(21)
                val size = items.size
                val key = ItemKeyLambda(keyLambda, 14, items)
                val contentType = ItemTypeLambda(items, 29)
                val content = GridItemContent(items, selectedId, onSelect, 9)
                grid.items(size, key, contentType, ComposableBlock(-1117249557, content, true))
                // For an empty list, grid.items receives a size of zero and this single
                // empty-state item is added instead.
                if (items.isEmpty()) {
                    GridScope.itemDefaults(grid, 15, GridLambdas.EMPTY_STATE)
                }
                Unit
            }
            2 -> {
                val positionThreshold = first as () -> Any?
                val velocityThreshold = second as () -> Any?
                val confirmChange = third as (Any?) -> Any?
                val position = arg as SheetPosition
                SheetStateHolder(flag, positionThreshold, velocityThreshold, position, confirmChange)
            }
            else -> {
                val worker = first as BackgroundWorker
                val traceTag = second as String?
                val runner = third as WorkerRunner
                val error = arg as Throwable?
                if (error is WorkerStoppedException) {
                    // A WorkerStoppedException stops the worker with its reason, while other
                    // errors and null skip this call.
                    worker.stop(error.reason)
                }
                // The async section is ended only when flag is set and a tag exists, and it is
                // identified by the truncated name together with the workSpec hash code as its
                // cookie.
                if (flag && traceTag != null) {
                    val cookie = runner.workSpec.hashCode()
                    if (Build.VERSION.SDK_INT >= 29) {
                        TraceApi29.endAsyncSection(cookie, TraceReflection.truncate(traceTag))
                    } else {
                        val sectionName = TraceReflection.truncate(traceTag)
                        try {
                            // On versions below 29, the reflective Method is looked up once and
                            // then cached in TraceReflection for later calls.
                            if (TraceReflection.asyncTraceEndMethod == null) {
                                TraceReflection.asyncTraceEndMethod = Trace::class.java.getMethod(
                                    "asyncTraceEnd",
                                    Long::class.javaPrimitiveType,
                                    String::class.java,
                                    Int::class.javaPrimitiveType
                                )
                            }
                            TraceReflection.asyncTraceEndMethod!!.invoke(null, TraceReflection.traceTag, sectionName, cookie)
                        } catch (e: Exception) {
                            // Any failure in the lookup or the call goes to handleError instead of
                            // escaping the callback.
                            TraceReflection.handleError("asyncTraceEnd", e)
                        }
                    }
                }
                Unit
            }
        }
    }
}
