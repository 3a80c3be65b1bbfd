/*
 * Runs one of several small actions chosen by kind, each using the stored projectId against the
 * object passed to invoke, which each branch casts to the type it needs. Depending on the branch,
 * projectId is used as a project id, a template id, a draw argument, a preference value or a lower
 * time bound. The database branches share one pattern: prepare a statement, bind projectId to
 * parameter 1, read the result and close the statement in a finally block. Other branches compare
 * ids, build draw modifiers or layers, write a preference or resume a continuation.
 */
package app.dalvevia

import ai.video.AppHelpers
import app.anchor.ShadowDrawModifier
import app.canvas.DrawScope
import app.drawing.DrawContext
import app.functions.ValueCallback
import app.graphics.IdHolder
import app.graphics.ShadowPainter
import app.icons.GifLayer
import app.icons.Keys
import app.icons.LayoutScope
import app.imaging.ImageUtils
import app.input.Pointer
import app.layout.ConstraintBuilder
import app.media3.HasProjectId
import app.preferences.PreferenceStore
import app.project.ProjectPrefKeys
import app.runtime.LoadAlbumsContinuation
import app.sql.SqlConnection
import app.util.MiscUtils
import app.util.text.WorkSpec
import app.work.Constraints

/**
 * Both fields are fixed at construction and never changed, so one instance behaves the same on
 * every call; any kind other than 0 to 10, including negatives, falls into the else branch.
 */
class ProjectQueryFunction(val projectId: Long , val kind:Int ) : ValueCallback {
   override fun invoke(value: Any?): Any? {
      // Each branch casts value to its own type, so passing the wrong object for a kind throws
      // ClassCastException at the cast.
      when (this.kind) {
         0 -> {
            val it = value as SqlConnection
            // EXISTS always yields exactly one row holding 0 or 1; the fallback false only applies
            // if step finds no row.
            val stmt = it.prepare("select exists(select 1 from purchases where project_id = ?)")
            try {
               stmt.bindLong(1, this.projectId)
               // The SQL integer becomes a Boolean: 1 gives true, 0 gives false.
               return if (stmt.step()) stmt.getLong(0).toInt() != 0 else false
            } finally {
               // Closing in finally releases the statement even when binding or stepping throws.
               stmt.close()
            }
         }

         1 -> {
            val it = value as HasProjectId
            // Works as a predicate: it returns true only for items whose projectId matches this
            // one.
            return it.projectId == this.projectId
         }

         2 -> {
            val it = value as HasProjectId
            // Gives the same result as kind 1; the second cast adds no check.
            return (it as HasProjectId).projectId == this.projectId
         }

         3 -> {
            // Ignores value and returns projectId boxed as a Long.
            return this.projectId
         }

         4 -> {
            val it = value as DrawContext
            // The high 32 bits of the packed size hold the width as float bits
            val width : Float = Float.fromBits((it.drawState.packedSize() shr 32).toInt())
            // The elevation is half the width, so a width of 200f gives 100f.
            val  elevation : Float = width / 2.0f
            val  painter : ShadowPainter = ImageUtils.createPainter(it, elevation)
            // Wraps projectId together with the constant 5 for the modifier.
            val  tint : IdHolder = IdHolder(this.projectId, 5)
            // Returns whatever addModifier returns, not Unit.
            return it.addModifier(ShadowDrawModifier(elevation, painter, tint, 4))
         }



         5 -> {
            val it = value as ConstraintBuilder
            // Adds a GifLayer built from projectId, anchored at LayoutScope.anchor, to the
            // builder.
            it.addLayer(LayoutScope.anchor,
               GifLayer(
                  Pointer.Cursor,
                  this.projectId,
                  Keys.Middle, true))
            return Unit
         }


         6 -> {
            val it = value as PreferenceStore
            it.put(ProjectPrefKeys.projectIdKey, this.projectId)
            // Returns null rather than Unit after the write.
            return null
         }

         7 -> {
            val it = value as SqlConnection
            // COUNT of a column counts only non-null values, so the result is true when at least
            // one matching row has a non-null hasSkippedMusic; two rows with one NULL give 1,
            // which is true.
            val stmt = it.prepare("select count(hasSkippedMusic) from user_project where projectId = ?")
            try {
               stmt.bindLong(1, this.projectId)
               return if (stmt.step()) stmt.getLong(0).toInt() != 0 else false
            } finally {
               stmt.close()
            }
         }

         8 -> {
            val it = value as LoadAlbumsContinuation
            val callback = it.callback
            // The callback runs only when both callback and continuation are non-null; otherwise
            // the call does nothing and returns Unit.
            if (callback != null) {
               val continuation = it.continuation
               if (continuation != null) {
                  // runCatching turns an exception from the callback into a failed Result, so the
                  // continuation resumes with that failure and nothing is thrown here.
                  continuation.resumeWith(runCatching { callback.invoke(this.projectId) })
               }
            }
            return Unit
         }

         9 -> {
            val it = value as SqlConnection
            // Here projectId is bound as a templateId.
            val stmt = it.prepare("SELECT EXISTS(SELECT * FROM favoritetemplateentity WHERE templateId = ?)")
            try {
               stmt.bindLong(1, this.projectId)
               return if (stmt.step()) stmt.getLong(0).toInt() != 0 else false
            } finally {
               stmt.close()
            }
         }

         10 -> {
            val it = value as DrawScope
            // Passes projectId straight to drawColorBackground.
            it.drawColorBackground(this.projectId)
            return Unit
         }


         else -> {
            val it = value as SqlConnection
            // projectId is the inclusive lower bound on last_enqueue_time; only rows in states 2,
            // 3 or 5 match, and the newest enqueue comes first.
            val stmt = it.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC")
            try {
               stmt.bindLong(1, this.projectId)
               // All column indices are looked up by name once, before the loop, so each row is
               // read by index.
               val idColumn : Int= AppHelpers.getColumnIndexOrThrow(stmt, "id");
               val stateColumn: Int = AppHelpers.getColumnIndexOrThrow(stmt, "state");
               val workerClassNameColumn: Int = AppHelpers.getColumnIndexOrThrow(stmt, "worker_class_name");
               val inputMergerClassNameColumn: Int = AppHelpers.getColumnIndexOrThrow(stmt, "input_merger_class_name");
               val inputColumn: Int = AppHelpers.getColumnIndexOrThrow(stmt, "input");
               val outputColumn: Int = AppHelpers.getColumnIndexOrThrow(stmt, "output");
               val initialDelayColumn: Int = AppHelpers.getColumnIndexOrThrow(stmt, "initial_delay");
               val intervalDurationColumn: Int = AppHelpers.getColumnIndexOrThrow(stmt, "interval_duration");
               val flexDurationColumn: Int= AppHelpers.getColumnIndexOrThrow(stmt, "flex_duration");
               val runAttemptCountColumn : Int= AppHelpers.getColumnIndexOrThrow(stmt, "run_attempt_count");
               val backoffPolicyColumn:Int = AppHelpers.getColumnIndexOrThrow(stmt, "backoff_policy");
               val backoffDelayDurationColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "backoff_delay_duration");
               val lastEnqueueTimeColumn:Int = AppHelpers.getColumnIndexOrThrow(stmt, "last_enqueue_time");
               val minimumRetentionDurationColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "minimum_retention_duration");
               val scheduleRequestedAtColumn:Int = AppHelpers.getColumnIndexOrThrow(stmt, "schedule_requested_at");
               val runInForegroundColumn:Int = AppHelpers.getColumnIndexOrThrow(stmt, "run_in_foreground");
               val outOfQuotaPolicyColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "out_of_quota_policy");
               val periodCountColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "period_count");
               val generationColumn :Int = AppHelpers.getColumnIndexOrThrow(stmt, "generation");
               val nextScheduleTimeOverrideColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "next_schedule_time_override");
               val nextScheduleTimeOverrideGenerationColumn  :Int= AppHelpers.getColumnIndexOrThrow(stmt, "next_schedule_time_override_generation");
               val stopReasonColumn :Int = AppHelpers.getColumnIndexOrThrow(stmt, "stop_reason");
               val traceTagColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "trace_tag");
               val backoffOnSystemInterruptionsColumn  :Int= AppHelpers.getColumnIndexOrThrow(stmt, "backoff_on_system_interruptions");
               val requiredNetworkTypeColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "required_network_type");
               val requiredNetworkRequestColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "required_network_request");
               val requiresChargingColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "requires_charging");
               val requiresDeviceIdleColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "requires_device_idle");
               val requiresBatteryNotLowColumn  :Int= AppHelpers.getColumnIndexOrThrow(stmt, "requires_battery_not_low");
               val requiresStorageNotLowColumn  : Int= AppHelpers.getColumnIndexOrThrow(stmt, "requires_storage_not_low");
               val triggerContentUpdateDelayColumn  :Int= AppHelpers.getColumnIndexOrThrow(stmt, "trigger_content_update_delay");
               val triggerMaxContentDelayColumn :Int =  AppHelpers.getColumnIndexOrThrow(stmt, "trigger_max_content_delay");
               val contentUriTriggersColumn :Int= AppHelpers.getColumnIndexOrThrow(stmt, "content_uri_triggers");
               val  workSpecs: MutableList<WorkSpec> = ArrayList()

               // Each step moves to the next row; an empty result ends the loop at once and
               // returns an empty list.
               while (stmt.step()) {
                  val id = stmt.getText(idColumn)
                  // The stored integer state is mapped back to a work state by MiscUtils.
                  val state = MiscUtils.toWorkState(stmt.getLong(stateColumn).toInt())
                  val workerClassName = stmt.getText(workerClassNameColumn)
                  val inputMergerClassName = stmt.getText(inputMergerClassNameColumn)
                  val input = com.bumptech.glide.c_2.h(stmt.getBlob(inputColumn))
                  val output = com.bumptech.glide.c_2.h(stmt.getBlob(outputColumn))
                  val initialDelay = stmt.getLong(initialDelayColumn)
                  val intervalDuration = stmt.getLong(intervalDurationColumn)
                  val flexDuration = stmt.getLong(flexDurationColumn)
                  val runAttemptCount = stmt.getLong(runAttemptCountColumn).toInt()
                  val backoffPolicy = MiscUtils.toBackoffPolicy(stmt.getLong(backoffPolicyColumn).toInt())
                  val backoffDelayDuration = stmt.getLong(backoffDelayDurationColumn)
                  val lastEnqueueTime = stmt.getLong(lastEnqueueTimeColumn)
                  val minimumRetentionDuration = stmt.getLong(minimumRetentionDurationColumn)
                  val scheduleRequestedAt = stmt.getLong(scheduleRequestedAtColumn)
                  // Flags are stored as integers, and any non-zero value reads as true.
                  val runInForeground = stmt.getLong(runInForegroundColumn).toInt() != 0
                  val outOfQuotaPolicy = MiscUtils.toOutOfQuotaPolicy(stmt.getLong(outOfQuotaPolicyColumn).toInt())
                  val periodCount = stmt.getLong(periodCountColumn).toInt()
                  val generation = stmt.getLong(generationColumn).toInt()
                  val nextScheduleTimeOverride = stmt.getLong(nextScheduleTimeOverrideColumn)
                  val nextScheduleTimeOverrideGeneration = stmt.getLong(nextScheduleTimeOverrideGenerationColumn).toInt()
                  val stopReason = stmt.getLong(stopReasonColumn).toInt()
                  // isNull is checked first so a NULL trace tag stays null instead of being read
                  // as text.
                  val traceTag = if (stmt.isNull(traceTagColumn)) null else stmt.getText(traceTagColumn)
                  val backoffOnSystemInterruptionsInt = if (stmt.isNull(backoffOnSystemInterruptionsColumn)) null else stmt.getLong(backoffOnSystemInterruptionsColumn).toInt()
                  // This is a three-state value: NULL stays null, 0 becomes false and any other
                  // number becomes true.
                  val backoffOnSystemInterruptions = backoffOnSystemInterruptionsInt?.let { flag -> flag !=  0 }
                  val requiredNetworkType = MiscUtils.toNetworkType(stmt.getLong(requiredNetworkTypeColumn).toInt())
                  val requiredNetworkRequest = MiscUtils.deserializeBytes(stmt.getBlob(requiredNetworkRequestColumn))
                  val requiresCharging = stmt.getLong(requiresChargingColumn).toInt() != 0
                  val requiresDeviceIdle = stmt.getLong(requiresDeviceIdleColumn).toInt() != 0
                  val requiresBatteryNotLow = stmt.getLong(requiresBatteryNotLowColumn).toInt() != 0
                  val requiresStorageNotLow = stmt.getLong(requiresStorageNotLowColumn).toInt() != 0
                  val triggerContentUpdateDelay = stmt.getLong(triggerContentUpdateDelayColumn)
                  val triggerMaxContentDelay = stmt.getLong(triggerMaxContentDelayColumn)
                  val contentUriTriggers = MiscUtils.deserializeUriSet(stmt.getBlob(contentUriTriggersColumn))
                  // requiredNetworkRequest is passed before requiredNetworkType; the order must
                  // follow the Constraints constructor.
                  val constraints = Constraints(
                     requiredNetworkRequest, requiredNetworkType,
                     requiresCharging,
                     requiresDeviceIdle,
                     requiresBatteryNotLow,
                     requiresStorageNotLow,
                     triggerContentUpdateDelay,
                     triggerMaxContentDelay,
                     contentUriTriggers)

                  // Arguments are positional, so their order must match the WorkSpec constructor
                  // exactly.
                  workSpecs.add(WorkSpec(id, state, workerClassName, inputMergerClassName, input, output,
                     initialDelay, intervalDuration, flexDuration, constraints,
                     runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime,
                     minimumRetentionDuration,
                     scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                     nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions
                  ))
               }
               // The list is built before returning; the finally block still closes the statement
               // afterwards.
               return workSpecs
            } finally {
               stmt.close()
            }
         }


      }
   }
}
