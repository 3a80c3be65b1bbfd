/*
 * Acts as one flow whose collect picks a branch by kind. Each branch casts sl to an upstream
 * source and rl to a target, wraps the downstream collector together with that target, and
 * collects the upstream through the wrapper. Kinds 6 and 21 instead merge an array of flows
 * through FlowMerger, kind 17 collects again under a retry policy, and kind 18 absorbs its own
 * adapter's abort. Kinds 3, 23, 24 and 26 take another TrimFlowCollector as upstream, so instances
 * chain. The fields are fixed at construction, and if sl or rl has the wrong runtime type for the
 * kind, collect fails with ClassCastException.
 */
package app.task

import app.adapter.FlowStepAdapter
import app.actions.ArrayFactory
import app.actions.SuspendCommandHolder
import app.concurrent2.BackgroundTaskRunner
import app.coroutine.CoroutineLauncher
import app.database.CollectOperator
import app.datastore.FlowOperator
import app.di10.CombinedFlow
import app.di10.ControlFlow
import app.di10.FlowCollector
import app.di10.FlowFactory
import app.di10.MediaSourceHolder
import app.di10.SessionFlow
import app.editor.callbacks2.EditorViewModel
import app.editor.callbacks2.EditorViewModel2
import app.editor.callbacks2.EditorViewModel3
import app.editor.player.EventCollector
import app.editor.player.SuspendActionLambda
import app.editor.trimmer.TrimmerFlowCollector
import app.editor2.FlowAdapter
import app.editor2.ProjectRepository
import app.editor6.EditorViewModel as Editor6ViewModel
import app.flow2.MediaSearchViewModel
import app.flow2.SuspendBranchLambda
import app.flow3.FlowMerger
import app.flow3.ProjectFlowSource
import app.quaverio.FlowTransform
import app.prefs.Preference
import app.prefs.PreferenceFlowCollector
import app.project.sync2.ProjectEditorViewModel
import app.project.sync2.ProjectSyncCollector
import app.state.ScreenModel
import app.sync2.TimelinePresenter
import app.sync2.VideoSyncViewModel
import app.timeline.RenderStatusCollector
import app.timeline.SceneRenderManager
import app.util2.RetryPolicy
import app.video.trimmer.TrimmerPlaybackSync
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.ui.music.trimmer.SoundTrimmer
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * sl is the upstream: an array of flows for kinds 6 and 21, and a CollectOperator for kind 17. rl
 * is the target handed to the wrapper, and a RetryPolicy for kind 17. kind selects the branch, and
 * every value outside 0 to 28 falls to the last one.
 */
class TrimFlowCollector(
    val sl: Any,
    val kind: Int,
    val rl: Any?
): SessionFlow {

    override suspend fun collect(collector: FlowCollector) {
        when(kind) {
            0 -> {
                // Each branch shadows the property sl with a local holding the cast rl, so inside
                // a branch sl means the target and sd means the upstream.
                val sd = sl as SessionFlow
                val sl = rl as IntroVideoTrimmerFragment
                sd.collect(TrimmerPlaybackAction(collector, sl, 0))

            }
            1 -> {
                val sd = sl as SessionFlow
                val sl = rl as StocksFragment
                sd.collect(FlowStepAdapter(collector, 0, sl))
            }
            2 -> {
                val sd = sl as SessionFlow
                val sl = rl as SuspendCommandHolder
                sd.collect(FlowStepAdapter(collector, 1, sl))
            }

            3 -> {
                val sd = sl as TrimFlowCollector
                val sl = rl as SceneRenderManager
                sd.collect(RenderStatusCollector(collector, sl, 0))
            }
            4 -> {
                val sd = sl as FlowOperator
                val sl = rl as SceneRenderManager
                sd.collect(RenderStatusCollector(collector, sl, 1))
            }
            5 -> {
                val sd = sl as CombinedFlow
                val sl = rl as SceneRenderManager
                // Kind 5 collects the flow property of the CombinedFlow, not the CombinedFlow
                // itself.
                sd.flow.collect(RenderStatusCollector(collector, sl, 2))

            }
            6 -> {
                val sd = sl as Array<SessionFlow>
                val sl = rl as MediaSearchViewModel
                // The array is passed both inside ArrayFactory and directly as the last argument.
                // The branch lambda carries the view model with selector 0 and a null first
                // argument.
                FlowMerger.merge<Any?>(ArrayFactory(sd, 1), SuspendBranchLambda(null, sl, 0), collector, sd)
            }

            7 -> {
                val sd = sl as FlowAdapter
                val sl = rl as ProjectRepository
                sd.collect(FlowStepAdapter(collector, 3, sl))
            }
            8 -> {
                val sd = sl as SessionFlow
                val sl = rl as Preference
                sd.collect(PreferenceFlowCollector(collector, sl, 0))

            }

            9 -> {
                val sd = sl as ControlFlow
                val sl = rl as Preference
                sd.collect(PreferenceFlowCollector(collector, sl, 1))
            }



            10 -> {
                val sd = sl as SessionFlow
                val sl = rl as EditorViewModel
                sd.collect(FlowStepAdapter(collector, 7, sl))

            }

            11 -> {
                val sd = sl as SessionFlow
                val sl = rl as EditorViewModel2
                sd.collect(FlowStepAdapter(collector, 8, sl))

            }
            12 -> {
                // This CombinedFlow is the app.filter type, distinct from the app.di10 one cast in
                // kind 5.
                val sd = sl as app.filter.CombinedFlow
                val sl = rl as EditorViewModel3
                sd.collect(FlowStepAdapter(collector, 9, sl))

            }
            13 -> {
                val sd = sl as SessionFlow
                val sl = rl as VideoTrimmerFragment
                sd.collect(TrimmerPlaybackSync(collector, sl, 0))
            }
            14 -> {
                val sd = sl as ProjectFlowSource
                val sl = rl as TimelinePresenter
                sd.collect(FlowStepAdapter(collector, 11, sl))
            }

            15 -> {
                val sd = sl as FlowTransform
                val sl = rl as VideoSyncViewModel
                sd.collect(FlowStepAdapter(collector, 12, sl))
            }


            16 -> {
                val sd = sl as SessionFlow
                val sl = rl as BackgroundTaskRunner
                sd.collect(FlowStepAdapter(collector, 16, sl))
            }
            17 -> {
                // collect again for as long as the retry policy accepts the failure
                var reports = 0L
                // createFlow yields null once collection ends without failure, which breaks the
                // loop. Otherwise it yields the failure, which is handed to the policy.
                var e = FlowFactory.createFlow(sl as CollectOperator, collector)
                while (true) {
                    if (e == null) break
                    // The post-increment gives the policy the count of earlier retries: 0 on the
                    // first failure, 1 on the second, and so on. There is no cap here, so only the
                    // policy ends the loop.
                    if ((rl as RetryPolicy).retry(collector, e, reports++)) {
                        e = FlowFactory.createFlow(sl, collector)
                    } else {
                        // When the policy declines, the latest failure propagates to the caller.
                        throw e
                    }
                }


            }

            18 -> {
                val sd = sl as ControlFlow
                val sl = rl as EventCollector
                // Unlike the other adapters, this one takes the target first and the collector
                // second.
                val ff = FlowStepAdapter(sl, collector, 18)
                // An AbortFlowException owned by this adapter marks its own early stop and is
                // absorbed, leaving only a check that the coroutine is still active. Aborts owned
                // by any other collector are rethrown so that outer operators still see them.
                try {
                    sd.collect(ff)
                } catch (e: AbortFlowException) { if (e.owner != ff) throw e else CoroutineLauncher.ensureActive(currentCoroutineContext()) }
            }

            19 -> {
                val sd = sl as SessionFlow
                val sl = rl as SuspendActionLambda
                sd.collect(FlowStepAdapter(collector, 19, sl))
            }

            20 -> {
                val sd = sl as SessionFlow
                // rl is passed without a cast, so null or a value of any type reaches the adapter.
                val sl = rl
                sd.collect(FlowStepAdapter(collector, 20, sl))

            }

            21 -> {
                val sd = sl as Array<SessionFlow>
                // rl is wrapped in a branch lambda with selector 6, and the merge starts from the
                // shared flow of MediaSourceHolder instead of an ArrayFactory.
                val sl = SuspendBranchLambda(null, rl, 6)
                FlowMerger.merge(MediaSourceHolder.sharedFlow, sl, collector, sd)
            }

            // Kinds 22 to 26 all feed ProjectEditorViewModel through ProjectSyncCollector, with
            // modes 0 to 4 following the order of the kinds while the upstream type varies.
            22 -> {
                val sd = sl as FlowTransform
                val sl = rl as ProjectEditorViewModel
                sd.collect(ProjectSyncCollector(collector, sl, 0))
            }
            23 -> {
                val sd = sl as TrimFlowCollector
                val sl = rl as ProjectEditorViewModel
                sd.collect(ProjectSyncCollector(collector, sl, 1))
            }
            24 -> {
                val sd = sl as TrimFlowCollector
                val sl = rl as ProjectEditorViewModel
                sd.collect(ProjectSyncCollector(collector, sl, 2))
            }
            25 -> {
                val sd = sl as FlowOperator
                val sl = rl as ProjectEditorViewModel
                sd.collect(ProjectSyncCollector(collector, sl, 3))

            }

            26 -> {
                val sd = sl as TrimFlowCollector
                val sl = rl as ProjectEditorViewModel
                sd.collect(ProjectSyncCollector(collector, sl, 4))

            }
            27 -> {
                val sd = sl as SessionFlow
                val sl = rl as ScreenModel
                sd.collect(FlowStepAdapter(collector, 23, sl))

            }
            28 -> {
                val sd = sl as SessionFlow
                val sl = rl as SoundTrimmer
                sd.collect(TrimmerFlowCollector(collector, sl, 0))


            }
            else -> {
                // Reached by any kind not matched above, including negatives and values over 28.
                val sd = sl as SessionFlow
                val sl = rl as Editor6ViewModel
                sd.collect(FlowStepAdapter(collector, 24, sl))
            }



        }
    }
}
