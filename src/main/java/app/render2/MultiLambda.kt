/*
 * Bundles several unrelated single-argument callbacks into one function type: the kind chosen at
 * construction picks a branch, which casts the stored payload and the call argument to the types
 * that branch expects. The branches apply a transform holder's scale, offset and rotation to a
 * graphics layer, build disposable-effect results, format an edit command as a log line, dispatch
 * a video-model selection, load work specs by name from SQL, and match screens by id. A payload or
 * argument of the wrong type fails with a ClassCastException only when the function is called.
 */
package app.render2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import app.backhandler.DisposableReleaser
import app.renvavan.GeneratorViewModel
import app.genai.generator.SelectVideoModel
import app.sql.SqlConnection
import app.transform2.TransformHolder
import app.util.MiscUtils
import app.ui.templates.SparseIntMap
import dialog.host.DialogHostState
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

/**
 * Single-argument function object; [kind] selects which behaviour runs against [payload].
 */
class MultiLambda(val kind: Int, val payload: Any) : Function1<Any?, Any?> {

    /**
     * Takes the payload first and ignores extra, so MultiLambda(screen, 5, null) behaves the same
     * as MultiLambda(5, screen).
     */
    constructor(payload: Any, kind: Int, @Suppress("UNUSED_PARAMETER") extra: Any?) : this(kind, payload)

    /**
     * Any kind outside 0 to 5 falls to the else branch, which returns a result whose dispose does
     * nothing.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val state = payload as TransformHolder
            val scope = arg as GraphicsLayerScope
            // One scale value drives both axes, so the layer always scales uniformly; for example,
            // a scale of 1.5 sets both scaleX and scaleY to 1.5.
            val scale = (state.scale.value as Number).toFloat()
            scope.scaleX = scale
            scope.scaleY = scale
            val offset = state.transform.value as Offset
            scope.translationX = offset.x
            scope.translationY = offset.y
            scope.rotationZ = (state.rotation.value as Number).toFloat()
            Unit
        }
        1 -> {
            val host = payload as DialogHostState
            val scope = arg as DisposableEffectScope
            DisposableReleaser(15, host)
        }
        2 -> {
            val focused = payload as EditCommand
            val buffer = arg as EditCommand
            // The arrow marks the command that is the very same instance as the payload; the check
            // uses identity, not equality, so an equal but distinct command gets three spaces
            // instead.
            val sb = MiscUtils.newBuilderWithString(if (focused === buffer) " > " else "   ")
            // Commands that carry text print only its length, never the text itself, while the
            // others rely on their own toString.
            when (buffer) {
                is CommitTextCommand -> sb.append("CommitTextCommand(text.length=${buffer.text.length}, newCursorPosition=${buffer.newCursorPosition})")
                is SetComposingTextCommand -> sb.append("SetComposingTextCommand(text.length=${buffer.text.length}, newCursorPosition=${buffer.newCursorPosition})")
                is DeleteSurroundingTextCommand -> sb.append(buffer.toString())
                is SetSelectionCommand -> sb.append(buffer.toString())
                is CommitCompletionCommand -> sb.append(buffer.toString())
                is BackspaceCommand -> sb.append(buffer.toString())
                is FinishComposingTextCommand -> sb.append("FinishComposingTextCommand()")
                is DeleteAllCommand -> sb.append("DeleteAllCommand()")
                else -> sb.append("Unknown EditCommand: ${buffer::class.simpleName ?: "{anonymous EditCommand}"}")
            }
            sb.toString()
        }
        3 -> {
            val vm = payload as GeneratorViewModel
            val model = arg as MivoViaModel
            // The branch returns Unit; its only effect is the dispatched SelectVideoModel action.
            vm.dispatch(SelectVideoModel(model))
            Unit
        }
        4 -> {
            val converter = payload as WorkSpecLookup
            val db = arg as SqlConnection
            // The query selects the work specs linked to the bound name through the workname
            // table. Columns are read by position, so every index below must follow the order of
            // this select list.
            db.prepare("SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)").use { statement ->
                statement.bindText(1, "SyncWorkName")
                // Both maps are keyed by work spec id and filled in a first pass, so that tags and
                // names can be loaded in bulk before any WorkSpec is built.
                val builderMap0 = SparseIntMap<MutableList<String>>(0)
                val builderMap1 = SparseIntMap<MutableList<String>>(0)
                while (statement.step()) {
                    val tagKey = statement.getString(0)
                    if (!builderMap0.containsKey(tagKey)) {
                        builderMap0.put(tagKey, mutableListOf())
                    }
                    val nameKey = statement.getString(0)
                    if (!builderMap1.containsKey(nameKey)) {
                        builderMap1.put(nameKey, mutableListOf())
                    }
                }
                // Reset rewinds the statement, so the second loop reads the same rows again after
                // the maps have been populated.
                statement.reset()
                converter.populateTags(db, builderMap0)
                converter.populateWorkNames(db, builderMap1)
                val result = mutableListOf<WorkSpec>()
                while (statement.step()) {
                    val _tmp_id = statement.getString(0)
                    val _tmp_state = MiscUtils.toWorkState(statement.getLong(1).toInt())
                    val _tmp_output = MiscUtils.deserializeBytes(statement.getBlob(2))
                    val _tmp_runAttemptCount = statement.getLong(3).toInt()
                    val _tmp_generation = statement.getLong(4).toInt()
                    val _tmp_initialDelay = statement.getLong(14)
                    val _tmp_intervalDuration = statement.getLong(15)
                    val _tmp_flexDuration = statement.getLong(16)
                    val _tmp_backoffPolicy = MiscUtils.toBackoffPolicy(statement.getLong(17).toInt())
                    val _tmp_backoffDelayDuration = statement.getLong(18)
                    val _tmp_lastEnqueueTime = statement.getLong(19)
                    val _tmp_periodCount = statement.getLong(20).toInt()
                    val _tmp_nextScheduleTimeOverride = statement.getLong(21)
                    val _tmp_stopReason = statement.getLong(22).toInt()
                    // The network request comes from column 6 before the network type from column
                    // 5. The four requires flags are stored as integers, where any non-zero value
                    // means true.
                    val _tmp_constraints = Constraints(
                        MiscUtils.toNetworkRequest(statement.getBlob(6)),
                        MiscUtils.toNetworkType(statement.getLong(5).toInt()),
                        statement.getLong(7).toInt() != 0, statement.getLong(8).toInt() != 0,
                        statement.getLong(9).toInt() != 0, statement.getLong(10).toInt() != 0,
                        statement.getLong(11), statement.getLong(12),
                        MiscUtils.deserializeUriSet(statement.getBlob(13)),
                    )
                    // The last two arguments are the tag and name lists for this row's id.
                    // getValue relies on the first pass having put an entry for every id.
                    val _result = WorkSpec(_tmp_id, _tmp_state, _tmp_output,
                        _tmp_initialDelay, _tmp_intervalDuration, _tmp_flexDuration,
                        _tmp_constraints, _tmp_runAttemptCount, _tmp_backoffPolicy,
                        _tmp_backoffDelayDuration, _tmp_lastEnqueueTime, _tmp_periodCount,
                        _tmp_generation, _tmp_nextScheduleTimeOverride, _tmp_stopReason,
                        builderMap0.getValue(statement.getString(0)),
                        builderMap1.getValue(statement.getString(0)))
                    result.add(_result)
                }
                // When no work spec matches the name, this returns an empty list, and the use
                // block closes the statement either way.
                result
            }
        }
        5 -> {
            val targetScreen = payload as Screen
            val screen = arg as Screen
            // Screens match by id alone, so distinct instances that share an id count as the same
            // here.
            screen.id == targetScreen.id
        }
        else -> {
            val scope = arg as DisposableEffectScope
            object : DisposableEffectResult {
                override fun dispose() {
                    // nothing to release
                }
            }
        }
    }
}
