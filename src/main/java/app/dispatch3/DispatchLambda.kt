/*
 * A single callback whose invoke treats its input differently for each selector value, always
 * working with the stored Long argument. Depending on the branch, that Long is bound into a SQLite
 * query, used as a draw color, compared against ids, written into a semantic key or value store,
 * passed to a stored transform, or used as a time threshold. Drawing branches return Unit,
 * predicate and query branches return Boolean, branch 15 returns a list, branch 9 returns the Long
 * itself and branch 12 returns null. The caller must pass the arg type that matches the selector,
 * or the cast in that branch throws ClassCastException. Any selector outside 0 to 15 runs the
 * favorite-template query at the end.
 */
package app.dispatch3

import app.compose.ui.DrawContentLambda
import app.genai2.TrackedGenAIGeneration
import app.graphics.modifiers.DrawCache
import app.mediautil.CommonUtils
import app.profile2.EmojiPicker
import app.projects3.ProjectStatus
import app.semantics.ListenerTarget
import app.text.TextAnchorPosition
import app.text.TextSelection
import app.text.TextSemantics
import app.ui2.SelectionAnchor
import app.util3.Constraints
import app.util5.AppUtils2
import app.coroutine2.ResumeHolder
import app.collections.Callback
import db.SqlStatement
import app.color.PathEffectHolder
import graphics.TintColorFilter
import drawing.DrawScope
import drawing.StrokePaintStyle
import dbutil.ComponentResolver
import work.SendManager
import store.ValueSink
import workdata.DataParser

/**
 * Shared function object: [selector] picks the action that runs with [argument].
 */
class DispatchLambda(
    val argument: Long,
    val selector: Int
) : Callback {
    /**
     * Every numbered branch returns from inside the when, so control reaches the trailing run
     * block only for selectors that match no branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                val driver = arg as SqlStatement
                val projectId = argument
                // The EXISTS query yields one row holding 0 or 1, which is turned into a Boolean
                // by comparing it against zero.
                val stmt = driver.prepare("select exists(select 1 from purchases where project_id = ?)")
                var result = false
                try {
                    stmt.bindLong(1, projectId)
                    // If the cursor yields no row, result keeps its initial false.
                    if (stmt.moveToNext()) {
                        val rawResult = (stmt.getLong(0)).toInt()
                        result = rawResult != 0
                    }
                } finally {
                    // The finally block closes the statement even when binding or reading throws,
                    // and the exception still propagates to the caller.
                    stmt.close()
                }
                return result
            }
            1 -> {
                val drawScope = arg as DrawScope
                // The stored Long is passed straight to drawRectFill, with no conversion in this
                // class.
                drawScope.drawRectFill(argument)
                return Unit
            }
            2 -> {
                val tracked = arg as TrackedGenAIGeneration
                // Both conditions must hold, and because && short-circuits, the id is compared
                // only when the generation is awaiting a scheduled run.
                return tracked.isAwaitingScheduledRun && tracked.solneVikId == argument
            }
            3 -> {
                val status = arg as ProjectStatus
                val pid = argument
                // Branch 3 is a plain equality test between the status's projectId and the stored
                // Long.
                return status.projectId == pid
            }
            4 -> {
                val status = arg as ProjectStatus
                val pid = argument
                // Branch 4 runs exactly the same test as branch 3.
                return status.projectId == pid
            }
            5 -> {
                val drawScope = arg as DrawScope
                val targetColor = argument
                // The 12 and 2 are converted to pixels through the scope, so at a scale of 2 the
                // length becomes 24f and the stroke width becomes 4f. The value named radius is
                // used only as the stroke width.
                val length = drawScope.toPx(12.0f)
                val radius = drawScope.toPx(2.0f)
                // The end point holds the same pixel length in both 32-bit halves, so at a scale
                // of 2 each half carries the raw bits of 24f. The dash intervals of 10 on and 6
                // off are raw floats that do not go through toPx.
                drawScope.drawLineStyled(
                    color = targetColor,
                    // the same value packed into both halves
                    end = (length.toRawBits().toLong() shl 32) or (length.toRawBits().toLong() and 0xffffffffL),
                    style = StrokePaintStyle(
                        strokeWidthPx = radius,
                        dashes = PathEffectHolder.dashes(floatArrayOf(10.0f, 6.0f))
                    )
                )
                return Unit
            }
            6 -> {
                val drawScope = arg as DrawScope
                val targetColor = argument
                val length = drawScope.toPx(12.0f)
                val radius = drawScope.toPx(2.0f)
                // Branch 6 draws the same dashed line as branch 5, with the same length, stroke
                // width and dash pattern.
                drawScope.drawLineStyled(
                    color = targetColor,
                    end = (length.toRawBits().toLong() shl 32) or (length.toRawBits().toLong() and 0xffffffffL),
                    style = StrokePaintStyle(
                        strokeWidthPx = radius,
                        dashes = PathEffectHolder.dashes(floatArrayOf(10.0f, 6.0f))
                    )
                )
                return Unit
            }
            7 -> {
                val drawScope = arg as DrawScope
                val targetColor = argument
                val length = drawScope.toPx(12.0f)
                val radius = drawScope.toPx(2.0f)
                // Branch 7 also repeats branch 5 exactly. Only branch 14 uses different sizes.
                drawScope.drawLineStyled(
                    color = targetColor,
                    end = (length.toRawBits().toLong() shl 32) or (length.toRawBits().toLong() and 0xffffffffL),
                    style = StrokePaintStyle(
                        strokeWidthPx = radius,
                        dashes = PathEffectHolder.dashes(floatArrayOf(10.0f, 6.0f))
                    )
                )
                return Unit
            }
            8 -> {
                val driver = arg as SqlStatement
                val projectId = argument
                // COUNT over a column counts only the matching rows where that column is not null.
                // The result is therefore true when at least one user_project row for this
                // projectId has a non-null hasSkippedMusic, whatever that value is.
                val stmt = driver.prepare("select count(hasSkippedMusic) from user_project where projectId = ?")
                var result = false
                try {
                    stmt.bindLong(1, projectId)
                    // COUNT always returns one row, so the false fallback applies only if the
                    // cursor somehow returns nothing.
                    if (stmt.moveToNext()) {
                        val rawResult = (stmt.getLong(0)).toInt()
                        result = rawResult != 0
                    }
                } finally {
                    stmt.close()
                }
                return result
            }
            9 -> {
                // The input is never cast here, so any arg, including null, is accepted and the
                // stored Long is returned unchanged.
                return argument
            }
            10 -> {
                val drawScope = arg as DrawCache
                val density = argument
                // upper 32 bits of the packed size
                val radius = Float.fromBits((drawScope.sizeCache.getPackedSize() shr 32).toInt()) / 2f
                val brush = com.bumptech.glide.f_2.r(drawScope, radius)
                // The stored Long is the first argument to TintColorFilter, and the same 5 is also
                // passed to DrawContentLambda.
                val filter = TintColorFilter(density, 5)
                // Whatever onDraw returns becomes the result of invoke for this branch.
                return drawScope.onDraw(
                    DrawContentLambda(radius, brush, filter, 5)
                )
            }
            11 -> {
                val target = arg as ListenerTarget
                val id = argument
                // The selection value written under the key carries the stored Long as its
                // windowId, with a Cursor anchor at the Middle position and onHover set to true.
                target.setValue(
                    key = TextSemantics.selectionKey,
                    value = TextSelection(
                        anchor = SelectionAnchor.Cursor,
                        windowId = id,
                        position = TextAnchorPosition.Middle,
                        onHover = true
                    )
                )
                return Unit
            }
            12 -> {
                // The bare cast smart-casts arg, so put can be called on it directly afterwards.
                arg as ValueSink
                val language = argument
                arg.put(
                    key = EmojiPicker.key,
                    value = language
                )
                // Unlike the other side-effect branches, this one returns null instead of Unit.
                return null
            }
            13 -> {
                val self = arg as ResumeHolder
                val id = argument

                // Reading transform and continuation into locals means the null checks and the
                // later uses see the same values. If either is null, nothing runs and Unit is
                // returned.
                val fn = self.transform
                if (fn != null) {
                    val continuation = self.continuation
                    if (continuation != null) {
                        // Any Throwable from the transform is caught and wrapped through
                        // failureOf, so the continuation resumes with that failure and invoke
                        // itself does not throw.
                        val result = try {
                            fn.invoke(id)
                        } catch (t: Throwable) {
                            AppUtils2.`failureOf`(t)
                        }
                        continuation.resumeWith(result)
                    }
                }
                return Unit
            }
            14 -> {
                val drawScope = arg as DrawScope
                val targetColor = argument
                val length = drawScope.toPx(12.0f)
                // Branch 14 uses a 1.5 stroke width and a 6 on, 4 off dash pattern. At a scale of
                // 2, this gives a stroke of 3f px and a line end of 24f in both halves.
                val radius = drawScope.toPx(1.5f)
                drawScope.drawLineStyled(
                    color = targetColor,
                    end = (length.toRawBits().toLong() shl 32) or (length.toRawBits().toLong() and 0xffffffffL),
                    style = StrokePaintStyle(
                        strokeWidthPx = radius,
                        dashes = PathEffectHolder.dashes(floatArrayOf(6.0f, 4.0f))
                    )
                )
                return Unit
            }
            15 -> {
                val driver = arg as SqlStatement
                val minEnqueueTime = argument
                // Rows must have a last_enqueue_time at or after the bound value, and the newest
                // rows come first.
                val sql = "SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC"
                val statement = driver.prepare(sql)
                try {
                    statement.bindLong(1, minEnqueueTime)
                    // All column indices are looked up by name once, before any row is read, so
                    // the result does not depend on the column order that SELECT * produces.
                    val columnIndex0 = ComponentResolver.columnIndex(statement, "id")
                    val columnIndex1 = ComponentResolver.columnIndex(statement, "state")
                    val columnIndex2 = ComponentResolver.columnIndex(statement, "worker_class_name")
                    val columnIndex3 = ComponentResolver.columnIndex(statement, "input_merger_class_name")
                    val columnIndex4 = ComponentResolver.columnIndex(statement, "input")
                    val columnIndex5 = ComponentResolver.columnIndex(statement, "output")
                    val columnIndex6 = ComponentResolver.columnIndex(statement, "initial_delay")
                    val columnIndex7 = ComponentResolver.columnIndex(statement, "interval_duration")
                    val columnIndex8 = ComponentResolver.columnIndex(statement, "flex_duration")
                    val columnIndex9 = ComponentResolver.columnIndex(statement, "run_attempt_count")
                    val columnIndex10 = ComponentResolver.columnIndex(statement, "backoff_policy")
                    val columnIndex11 = ComponentResolver.columnIndex(statement, "backoff_delay_duration")
                    val columnIndex12 = ComponentResolver.columnIndex(statement, "last_enqueue_time")
                    val columnIndex13 = ComponentResolver.columnIndex(statement, "minimum_retention_duration")
                    val columnIndex14 = ComponentResolver.columnIndex(statement, "schedule_requested_at")
                    val columnIndex15 = ComponentResolver.columnIndex(statement, "run_in_foreground")
                    val columnIndex16 = ComponentResolver.columnIndex(statement, "out_of_quota_policy")
                    val columnIndex17 = ComponentResolver.columnIndex(statement, "period_count")
                    val columnIndex18 = ComponentResolver.columnIndex(statement, "generation")
                    val columnIndex19 = ComponentResolver.columnIndex(statement, "next_schedule_time_override")
                    val columnIndex20 = ComponentResolver.columnIndex(statement, "next_schedule_time_override_generation")
                    val columnIndex21 = ComponentResolver.columnIndex(statement, "stop_reason")
                    val columnIndex22 = ComponentResolver.columnIndex(statement, "trace_tag")
                    val columnIndex23 = ComponentResolver.columnIndex(statement, "backoff_on_system_interruptions")
                    val columnIndex24 = ComponentResolver.columnIndex(statement, "required_network_type")
                    val columnIndex25 = ComponentResolver.columnIndex(statement, "required_network_request")
                    val columnIndex26 = ComponentResolver.columnIndex(statement, "requires_charging")
                    val columnIndex27 = ComponentResolver.columnIndex(statement, "requires_device_idle")
                    val columnIndex28 = ComponentResolver.columnIndex(statement, "requires_battery_not_low")
                    val columnIndex29 = ComponentResolver.columnIndex(statement, "requires_storage_not_low")
                    val columnIndex30 = ComponentResolver.columnIndex(statement, "trigger_content_update_delay")
                    val columnIndex31 = ComponentResolver.columnIndex(statement, "trigger_max_content_delay")
                    val columnIndex32 = ComponentResolver.columnIndex(statement, "content_uri_triggers")

                    // When no row matches, the returned list is empty rather than null.
                    val result = ArrayList<SendManager>()
                    while (statement.moveToNext()) {
                        val col0 = statement.getString(columnIndex0)
                        // Integer columns are read as Long and narrowed with toInt where the
                        // target field is an Int, while durations and timestamps stay Long.
                        val col1 = statement.getLong(columnIndex1).toInt()
                        val col2 = statement.getString(columnIndex2)
                        val col3 = statement.getString(columnIndex3)
                        val col4 = statement.getBlob(columnIndex4)
                        val col5 = statement.getBlob(columnIndex5)
                        val col6 = statement.getLong(columnIndex6)
                        val col7 = statement.getLong(columnIndex7)
                        val col8 = statement.getLong(columnIndex8)
                        val col9 = statement.getLong(columnIndex9).toInt()
                        val col10 = statement.getLong(columnIndex10).toInt()
                        val col11 = statement.getLong(columnIndex11)
                        val col12 = statement.getLong(columnIndex12)
                        val col13 = statement.getLong(columnIndex13)
                        val col14 = statement.getLong(columnIndex14)
                        // Flag columns become Booleans by comparing them against zero, so any
                        // nonzero stored value reads as true.
                        val col15 = statement.getLong(columnIndex15).toInt() != 0
                        val col16 = statement.getLong(columnIndex16).toInt()
                        val col17 = statement.getLong(columnIndex17).toInt()
                        val col18 = statement.getLong(columnIndex18).toInt()
                        val col19 = statement.getLong(columnIndex19)
                        val col20 = statement.getLong(columnIndex20).toInt()
                        val col21 = statement.getLong(columnIndex21).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // checked with isNull first, so they are the only ones that can come out
                        // as null here.
                        val col22 = if (statement.isNull(columnIndex22)) null else statement.getString(columnIndex22)
                        val col23 = if (statement.isNull(columnIndex23)) null else statement.getLong(columnIndex23).toInt()
                        val col24 = statement.getLong(columnIndex24).toInt()
                        val col25 = statement.getBlob(columnIndex25)
                        val col26 = statement.getLong(columnIndex26).toInt() != 0
                        val col27 = statement.getLong(columnIndex27).toInt() != 0
                        val col28 = statement.getLong(columnIndex28).toInt() != 0
                        val col29 = statement.getLong(columnIndex29).toInt() != 0
                        val col30 = statement.getLong(columnIndex30)
                        val col31 = statement.getLong(columnIndex31)
                        val col32 = statement.getBlob(columnIndex32)

                        // Columns 24 to 32 are grouped into the Constraints object, and
                        // CommonUtils and DataParser turn the raw ints and blobs into their typed
                        // values.
                        result.add(
                            SendManager(
                                id = col0,
                                state = CommonUtils.toWorkState(col1),
                                workerClassName = col2,
                                inputMergerClassName = col3,
                                input = DataParser.fromBytes(col4),
                                output = DataParser.fromBytes(col5),
                                initialDelay = col6,
                                intervalDuration = col7,
                                flexDuration = col8,
                                constraints = Constraints(
                                    contentUriTriggers = CommonUtils.toContentUriTriggers(col32),
                                    networkType = CommonUtils.toNetworkType(col24),
                                    requiresCharging = col26,
                                    requiresDeviceIdle = col27,
                                    requiresBatteryNotLow = col28,
                                    requiresStorageNotLow = col29,
                                    contentTriggerUpdateDelayMillis = col30,
                                    contentTriggerMaxDelayMillis = col31,
                                    requiredNetworkRequest = CommonUtils.toNetworkRequest(col25)
                                ),
                                runAttemptCount = col9,
                                backoffPolicy = CommonUtils.toBackoffPolicy(col10),
                                backoffDelayDuration = col11,
                                lastEnqueueTime = col12,
                                minimumRetentionDuration = col13,
                                scheduleRequestedAt = col14,
                                runInForeground = col15,
                                outOfQuotaPolicy = CommonUtils.toOutOfQuotaPolicy(col16),
                                periodCount = col17,
                                generation = col18,
                                nextScheduleTimeOverride = col19,
                                nextScheduleTimeOverrideGeneration = col20,
                                stopReason = col21,
                                traceTag = col22,
                                backoffOnSystemInterruptions = if (col23 != null) col23.toInt() != 0 else null
                            )
                        )
                    }
                    // Returning inside the try still runs the finally, so the statement is closed
                    // before the caller gets the list.
                    return result
                } finally {
                    statement.close()
                }
            }
        }
        // Any other selector: whether the template is a favorite
        run {
            // This block runs for any selector not handled above, for example 16 or -1. The stored
            // Long is bound as the templateId.
            val driver = arg as SqlStatement
            val projectId = argument
            val stmt = driver.prepare("SELECT EXISTS(SELECT * FROM favoritetemplateentity WHERE templateId = ?)")
            var result = false
            try {
                stmt.bindLong(1, projectId)
                // The EXISTS row holds 0 or 1. If no row comes back, result stays false, and the
                // finally below closes the statement either way.
                if (stmt.moveToNext()) {
                    val rawResult = (stmt.getLong(0)).toInt()
                    result = rawResult != 0
                }
            } finally {
                stmt.close()
            }
            return result
        }
    }
}
