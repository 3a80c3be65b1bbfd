/*
 * Holds small callbacks that each capture one integer key and pick their behaviour by mode. These
 * are a keyframe builder for the loading indicator, id predicates, a prefetch loop, a thrower, a
 * size predicate and two SQLite queries that bind key as their parameter. The branch is fixed at
 * construction, and the second constructor always selects mode 5. Each query branch prepares a
 * statement, reads its rows and closes the statement in finally whether or not reading throws.
 */
package app.core

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.runtime.snapshots.Snapshot
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkTypeConverters
import app.media3.MediaEntry
import app.media3.measure
import app.timeline.AnimatedTimelineItem
import app.timeline.ImageOverlayTimelineItem
import app.timeline.TextTimelineItem
import app.codec.k
import app.dispatch3.v_2
import app.lazylist.anim.r0_2
import app.player5.x_2
import java.util.ArrayList

/**
 * The meaning of key depends on mode: a duration in milliseconds, an id, a start index, a
 * threshold, a category id or a slot limit.
 */
class WorkSpecQuery(private val key: Int, private val mode: Int) : (Any?) -> Any? {

    constructor(state: v_2, key: Int) : this(key, 5)

    override fun invoke(arg: Any?): Any? = when (mode) {
        0 -> { // shimmer keyframes
            with(arg as KeyframesSpec.KeyframesSpecConfig<Float>) {
                durationMillis = key
                7.2f at (0.8f * key).toInt()
                // settleTime is a tenth of the duration, so the default 1200 gives 7.2 at 960 ms
                // and 0.4 at 120 ms.
                val settleTime = (key * 0.1f).toInt()
                0.4f at settleTime using x_2.b
                0.4f at settleTime
            }
            Unit
        }

        // Modes 1 to 4 return true only when the item's id equals key; an argument of the wrong
        // type throws ClassCastException.
        1 -> (arg as k).a == key

        2 -> (arg as TextTimelineItem).itemId == key

        3 -> (arg as AnimatedTimelineItem).id == key

        4 -> (arg as ImageOverlayTimelineItem).id == key

        5 -> { // nested prefetch of the items following the start index
            val scope = arg as r0_2
            Snapshot.withoutReadObservation { }
            val startIndex = key
            var count = scope.a
            // A count of -1 is replaced by 2, so with key 10 the indices 10 and 11 are passed to
            // a; any other value, including 0, is used as it is.
            if (count == -1) {
                count = 2
            }
            for (i in 0 until count) {
                scope.a(startIndex + i)
            }
            Unit
        }

        6 -> {
            // The cast runs first, so a non-Int argument throws ClassCastException instead;
            // otherwise this branch always throws, naming key as the index.
            arg as Int
            throw IndexOutOfBoundsException("Collection doesn't contain element at index $key.")
        }

        // True only when the measured value is strictly greater than key; equal values give false.
        7 -> MediaEntry.measure(arg as MediaEntry) > key

        8 -> {
            val conn = arg as SQLiteConnection
            // Returns the categoryName of the first row by ascending `order` whose categoryId
            // equals key, or null when no row matches or the name is NULL.
            val st = conn.prepare("\n            SELECT categoryName FROM templateCategory\n            WHERE categoryId == ?\n            ORDER BY `order` ASC\n    ")
            try {
                st.bindLong(1, key.toLong())
                if (st.step()) {
                    if (st.isNull(0)) null else st.getText(0)
                } else {
                    null
                }
            } finally {
                st.close()
            }
        }

        else -> { // enqueued work specs not yet scheduled, limited by the free scheduler slots
            val conn = arg as SQLiteConnection
            // The LIMIT is key minus the number of rows already requested for scheduling that have
            // no content URI triggers and are not in states 2, 3 or 5, never below zero. Example:
            // key 20 with 15 such rows returns at most the 5 oldest by last_enqueue_time; with 25
            // rows MAX gives 0 and the list is empty.
            val st = conn.prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))")
            try {
                st.bindLong(1, key.toLong())
                // Column positions are resolved by name once, before the loop; a missing column
                // makes getColumnIndexOrThrow throw before any row is read, and the finally still
                // closes the statement.
                val idIndex = getColumnIndexOrThrow(st, "id")
                val stateIndex = getColumnIndexOrThrow(st, "state")
                val workerClassNameIndex = getColumnIndexOrThrow(st, "worker_class_name")
                val inputMergerClassNameIndex = getColumnIndexOrThrow(st, "input_merger_class_name")
                val inputIndex = getColumnIndexOrThrow(st, "input")
                val outputIndex = getColumnIndexOrThrow(st, "output")
                val initialDelayIndex = getColumnIndexOrThrow(st, "initial_delay")
                val intervalDurationIndex = getColumnIndexOrThrow(st, "interval_duration")
                val flexDurationIndex = getColumnIndexOrThrow(st, "flex_duration")
                val runAttemptCountIndex = getColumnIndexOrThrow(st, "run_attempt_count")
                val backoffPolicyIndex = getColumnIndexOrThrow(st, "backoff_policy")
                val backoffDelayDurationIndex = getColumnIndexOrThrow(st, "backoff_delay_duration")
                val lastEnqueueTimeIndex = getColumnIndexOrThrow(st, "last_enqueue_time")
                val minimumRetentionDurationIndex = getColumnIndexOrThrow(st, "minimum_retention_duration")
                val scheduleRequestedAtIndex = getColumnIndexOrThrow(st, "schedule_requested_at")
                val runInForegroundIndex = getColumnIndexOrThrow(st, "run_in_foreground")
                val outOfQuotaPolicyIndex = getColumnIndexOrThrow(st, "out_of_quota_policy")
                val periodCountIndex = getColumnIndexOrThrow(st, "period_count")
                val generationIndex = getColumnIndexOrThrow(st, "generation")
                val nextScheduleTimeOverrideIndex = getColumnIndexOrThrow(st, "next_schedule_time_override")
                val nextScheduleTimeOverrideGenerationIndex = getColumnIndexOrThrow(st, "next_schedule_time_override_generation")
                val stopReasonIndex = getColumnIndexOrThrow(st, "stop_reason")
                val traceTagIndex = getColumnIndexOrThrow(st, "trace_tag")
                val backoffOnSystemInterruptionsIndex = getColumnIndexOrThrow(st, "backoff_on_system_interruptions")
                val requiredNetworkTypeIndex = getColumnIndexOrThrow(st, "required_network_type")
                val requiredNetworkRequestIndex = getColumnIndexOrThrow(st, "required_network_request")
                val requiresChargingIndex = getColumnIndexOrThrow(st, "requires_charging")
                val requiresDeviceIdleIndex = getColumnIndexOrThrow(st, "requires_device_idle")
                val requiresBatteryNotLowIndex = getColumnIndexOrThrow(st, "requires_battery_not_low")
                val requiresStorageNotLowIndex = getColumnIndexOrThrow(st, "requires_storage_not_low")
                val triggerContentUpdateDelayIndex = getColumnIndexOrThrow(st, "trigger_content_update_delay")
                val triggerMaxContentDelayIndex = getColumnIndexOrThrow(st, "trigger_max_content_delay")
                val contentUriTriggersIndex = getColumnIndexOrThrow(st, "content_uri_triggers")
                val list = ArrayList<WorkSpec>()
                while (st.step()) {
                    // Arguments are positional and must follow the WorkSpec constructor order.
                    // Integer flag columns become true for any nonzero value, and blob columns go
                    // through Data.fromByteArray or WorkTypeConverters.
                    list.add(WorkSpec(
                        st.getText(idIndex),
                        WorkTypeConverters.intToState(st.getLong(stateIndex).toInt()),
                        st.getText(workerClassNameIndex),
                        st.getText(inputMergerClassNameIndex),
                        Data.fromByteArray(st.getBlob(inputIndex)),
                        Data.fromByteArray(st.getBlob(outputIndex)),
                        st.getLong(initialDelayIndex),
                        st.getLong(intervalDurationIndex),
                        st.getLong(flexDurationIndex),
                        Constraints(
                            WorkTypeConverters.toNetworkRequest(st.getBlob(requiredNetworkRequestIndex)),
                            WorkTypeConverters.intToNetworkType(st.getLong(requiredNetworkTypeIndex).toInt()),
                            st.getLong(requiresChargingIndex).toInt() != 0,
                            st.getLong(requiresDeviceIdleIndex).toInt() != 0,
                            st.getLong(requiresBatteryNotLowIndex).toInt() != 0,
                            st.getLong(requiresStorageNotLowIndex).toInt() != 0,
                            st.getLong(triggerContentUpdateDelayIndex),
                            st.getLong(triggerMaxContentDelayIndex),
                            WorkTypeConverters.byteArrayToSetOfTriggers(st.getBlob(contentUriTriggersIndex)),
                        ),
                        st.getLong(runAttemptCountIndex).toInt(),
                        WorkTypeConverters.intToBackoffPolicy(st.getLong(backoffPolicyIndex).toInt()),
                        st.getLong(backoffDelayDurationIndex),
                        st.getLong(lastEnqueueTimeIndex),
                        st.getLong(minimumRetentionDurationIndex),
                        st.getLong(scheduleRequestedAtIndex),
                        st.getLong(runInForegroundIndex).toInt() != 0,
                        WorkTypeConverters.intToOutOfQuotaPolicy(st.getLong(outOfQuotaPolicyIndex).toInt()),
                        st.getLong(periodCountIndex).toInt(),
                        st.getLong(generationIndex).toInt(),
                        st.getLong(nextScheduleTimeOverrideIndex),
                        st.getLong(nextScheduleTimeOverrideGenerationIndex).toInt(),
                        st.getLong(stopReasonIndex).toInt(),
                        if (st.isNull(traceTagIndex)) null else st.getText(traceTagIndex),
                        if (st.isNull(backoffOnSystemInterruptionsIndex)) null else st.getLong(backoffOnSystemInterruptionsIndex).toInt() != 0,
                    ))
                }
                // The list is empty when no rows qualify or the computed limit is 0.
                list
            } finally {
                st.close()
            }
        }
    }
}
