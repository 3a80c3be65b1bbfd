/*
 * Flow whose behaviour is picked per instance by kind, decided only when collect runs. Each branch
 * casts target to the upstream it expects and arg to the value its collector or operator needs.
 * Most branches wrap the downstream collector in a kind-specific collector and collect the
 * upstream into it. Kinds 17, 18, 21 and 25 instead carry retry, early-stop and combine logic
 * inline. Any kind above 28, or below 0, falls to the StocksFragment branch. A target or arg of
 * the wrong type for its kind fails with ClassCastException only once collection starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.editor

import app.audioeffects.AudioEffects
import app.cache.store.FlowAdapter
import app.combine.CombineTransform
import app.dispatch5.PlaybackCollector
import app.dispatch5.PlaybackEngine
import app.editor.project.ProjectEditorViewModel
import app.editor.project.ProjectSyncCollector
import app.editorscreen.CombinedStateTransform
import app.editorscreen.EditorViewModel
import app.editorscreen.FlowArrayFactory
import app.export.ExportViewModel
import app.export.RenderingViewModel
import app.intro.IntroTrimmerCollector
import app.mapping.CollectorFlow
import app.music.SoundTrimmerCollector
import app.preferences.PreferenceEmitter
import app.preferences.PreferenceSetting
import app.state.StateTarget
import app.sync.SyncTarget
import app.trimmer.TrimmerFlowCollector
import app.trimmer3.ImageItem
import app.util2.LocaleManager
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Flow whose collection is chosen by [kind]: [target] is the upstream and [arg] the value
 * handed to the collector or operator of that kind.
 */
class FlowBridge(
    val target: Any?,
    val kind: Int,
    val arg: Any?
) : Flow<Any?> {

    /**
     * Nothing runs at construction time, so each call to collect repeats the casts and starts a
     * new collection of the upstream.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // The code passed to BridgeCollector is its own selector and does not equal this
            // flow's kind. For example, kind 6 passes 7 and kind 8 passes 9.
            0 -> (target as Flow<Any?>).collect(BridgeCollector(collector, 0, arg as WelraTroGenerationState))
            1 -> (target as Flow<Any?>).collect(BridgeCollector(collector, 1, arg as ProjectScenesViewModel))
            2 -> (target as EditorFlow).collect(BridgeCollector(collector, 2, arg as EditorFlowTarget))
            3 -> (target as Flow<Any?>).collect(TrimmerFlowCollector(collector, arg as VideoTrimmerFragment, 0))
            4 -> (target as Flow<Any?>).collect(PreferenceEmitter(collector, arg as PreferenceSetting, 0))
            5 -> (target as ok0.t_2<*>).collect(PreferenceEmitter(collector, arg as PreferenceSetting, 1))
            6 -> (target as pk0.i_2<*>).collect(BridgeCollector(collector, 7, arg as ExportViewModel))
            7 -> (target as CollectorFlow).collect(BridgeCollector(collector, 8, arg as RenderingViewModel))
            8 -> (target as Flow<Any?>).collect(BridgeCollector(collector, 9, arg as String))
            9 -> (target as CollectorFlow).collect(ProjectSyncCollector(collector, arg as ProjectEditorViewModel, 0))
            10 -> (target as FlowBridge).collect(ProjectSyncCollector(collector, arg as ProjectEditorViewModel, 1))
            11 -> (target as FlowBridge).collect(ProjectSyncCollector(collector, arg as ProjectEditorViewModel, 2))
            12 -> (target as FlowAdapter).collect(ProjectSyncCollector(collector, arg as ProjectEditorViewModel, 3))
            13 -> (target as FlowBridge).collect(ProjectSyncCollector(collector, arg as ProjectEditorViewModel, 4))
            14 -> (target as Flow<Any?>).collect(SoundTrimmerCollector(collector, arg as SoundTrimmer, 0))
            15 -> (target as Flow<Any?>).collect(BridgeCollector(collector, 11, arg as AudioEffects))
            16 -> (target as Flow<Any?>).collect(BridgeCollector(collector, 12, arg as LocaleManager))
            17 -> {
                // Re-collects the upstream while the predicate asks for another attempt.
                val upstream = target as Flow<Any?>
                // The predicate runs with the downstream collector as receiver, so it can emit a
                // value before deciding whether to retry.
                val predicate = arg as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    shallRetry = false
                    // catchImpl forwards every upstream value to collector. It returns the
                    // upstream's exception, or null on normal completion, which ends the loop.
                    val cause = upstream.catchImpl(collector)
                    if (cause != null) {
                        // attempt starts at 0 and counts only granted retries. After two granted
                        // retries, the third failure is judged with attempt = 2.
                        if (predicate(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            // When the predicate declines, the original cause propagates unchanged
                            // and nothing more is collected.
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            18 -> {
                // Collection stops early when this collector aborts the upstream.
                val upstream = target as ok0.t_2<*>
                // This constructor call takes its arguments in a different order from the other
                // BridgeCollector uses, with the ToolType first and the collector second.
                val whileCollector = BridgeCollector(arg as ToolType, collector, 15)
                try {
                    upstream.collect(whileCollector)
                } catch (e: AbortFlowException) {
                    // An abort owned by a different collector, such as a nested one, must keep
                    // propagating, so only this collector's own abort is absorbed.
                    if (e.owner !== whileCollector) throw e
                    // After an intended abort, collection ends normally unless the coroutine was
                    // cancelled in the meantime, in which case cancellation is rethrown.
                    coroutineContext.ensureActive()
                }
            }
            19 -> (target as Flow<Any?>).collect(BridgeCollector(collector, 16, arg as SyncTarget))
            20 -> (target as Flow<Any?>).collect(BridgeCollector(collector, 17, arg))
            21 -> {
                val flows = target as Array<Flow<Any?>>
                // The combined flow emits only after every flow in the array has produced a value.
                // CombineTransform, built with code 3 and arg, maps each set of latest values.
                collector.combineInternal(flows, { null }, CombineTransform(null, arg, 3))
            }
            22 -> (target as Flow<Any?>).collect(BridgeCollector(collector, 21, arg as ImageItem))
            23 -> (target as FlowBridge).collect(PlaybackCollector(collector, arg as PlaybackEngine, 0))
            24 -> (target as CollectorFlow).collect(PlaybackCollector(collector, arg as PlaybackEngine, 1))
            25 -> {
                val flows = target as Array<Flow<Any?>>
                // The array factory sizes the value array from flows, and the transform hands each
                // set of latest values to the EditorViewModel.
                collector.combineInternal(
                    flows,
                    FlowArrayFactory(flows, 0),
                    CombinedStateTransform(null, arg as EditorViewModel)
                )
            }
            // The upstream here is the flow held in the target's g property, not the target
            // itself.
            26 -> (target as ok0.a1_2<*>).g.collect(BridgeCollector(collector, 22, arg as EditorViewModel))
            27 -> (target as Flow<Any?>).collect(IntroTrimmerCollector(collector, arg as IntroVideoTrimmerFragment, 0))
            28 -> (target as Flow<Any?>).collect(BridgeCollector(collector, 24, arg as StateTarget))
            else -> (target as Flow<Any?>).collect(BridgeCollector(collector, 25, arg as StocksFragment))
        }
    }
}
