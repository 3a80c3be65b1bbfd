/*
 * Adapts a one-argument callback to one of 30 branches, chosen by actionIndex when the instance is
 * built and fixed for its lifetime. invoke casts the argument to the type its index expects and
 * casts g to that index's target. It then either calls a method at once (indices 0, 1, 6, 7, 13)
 * or launches a task in a coroutine scope, so that work finishes after invoke returns. A wrong
 * argument or target type throws ClassCastException before anything runs, and every path returns
 * Unit.
 */
package app.callbacks

import actions.ActionSink
import adjustments.ImageAdjustments
import androidx.lifecycle.lifecycleScope
import avatars.AvatarTask
import billing.BillingViewModel
import blocks.ArgumentTask
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute
import com.lanrovo.lanrovo.RedwoodFragment
import common.IntArgTask
import controllers.ViewModelController
import entries.ProjectEntry
import events.SinkEvent
import feature.genai.generator.GenTordeVanViewModel
import genaitasks.GenAITask
import ai.generation.AIStyleModel
import generation.AiAvatarGenerationState
import ai.generation.QuaveRioQuality
import ai.generation.TextToImageHistoryItem
import ai.generation.VideoItem
import ai.generation.VideoSource2
import holders.ItemHolder
import images.ImageHolder
import imagetasks.ImageHolderTask
import peltelin.QuaveRioGeneratorNavigation
import items.ItemListViewModel
import jobs.JobsViewModel
import kotlinx.coroutines.launch
import launchers.PairTask
import layers.LayerRef
import layers.LayerTask
import listtasks.ListTask
import loading.LoadedState
import mediastate.MediaState
import ai.generation.AIImageModel
import projectdata.ProjectHolder
import projects.ProjectsViewModel
import projecttasks.ProjectTask
import app.dispatch6.RecorderViewModel
import refill.RefillHandler
import routing.navigateTo
import selection.ListSelectionTask
import subscriptions.SubscriptionEvent
import subscriptions.SubscriptionsHandler
import texttoimage.HistoryItemTask
import texttoimage.TextToImageViewModel
import toggles.BooleanTask
import units.TimeUnits
import viewmodeltasks.ViewModelTask
import work.LongArgTask

/**
 * Bound function reference that forwards its single argument to one of several
 * targets, chosen by [actionIndex].
 */
public class ActionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField public val actionIndex: Int,
) : kotlin.jvm.internal.a_2(arity, flags, owner, receiver, name, signature),
    (Any?) -> Any? {
    /**
     * The branch depends only on actionIndex, and p1 is cast without any check, so the caller must
     * pass the type that index expects: a Boolean for index 0, a PreviewVideoScreenRoute for index
     * 7.
     */
    override fun invoke(p1: Any?): Any? {
        when (actionIndex) {
            0 -> {
                // A null or non-Boolean p1 throws ClassCastException here, before g is cast.
                val checked = p1 as Boolean
                (g as LayerRef).onToggled(checked)
            }

            1 -> {
                // Same handling as index 0: both indices reach onToggled on a LayerRef with the
                // checked state.
                val checked = p1 as Boolean
                (g as LayerRef).onToggled(checked)
            }

            2 -> {
                val text = p1 as String
                val layer = g as LayerRef
                // launch returns immediately, and LayerTask receives the layer and text to run
                // later in the layer's scope, so the change is not yet applied when invoke
                // returns.
                layer.scope().launch(block = LayerTask(layer, text, null, 1))
            }

            3 -> {
                // Any Number is accepted and narrowed with toInt, so boxed Long or Double values
                // get through: 7L gives 7 and 2.9 gives 2.
                val value = (p1 as Number).toInt()
                val layer = g as LayerRef
                layer.scope().launch(block = IntArgTask(layer, value, null, 5))
            }

            4 -> {
                val state = p1 as LoadedState
                val viewModel = g as GenTordeVanViewModel
                // Indices 4 and 5 both build a GenAITask with the view model first; only the
                // argument and the trailing int differ.
                viewModel.scope().launch(block = GenAITask(viewModel, state, null, 11))
            }

            5 -> {
                val quality = p1 as QuaveRioQuality
                val viewModel = g as GenTordeVanViewModel
                viewModel.scope().launch(block = GenAITask(viewModel, quality, null, 12))
            }

            6 -> {
                // Handled synchronously on the caller's thread; no coroutine is started for this
                // index.
                val event = p1 as SubscriptionEvent
                (g as SubscriptionsHandler).handle(event)
            }

            7 -> {
                val route = p1 as PreviewVideoScreenRoute
                val navigation = g as QuaveRioGeneratorNavigation
                // Navigation happens immediately through the controller held by navigation, on the
                // caller's thread, unlike the launching branches.
                navigateTo(navigation.navController, route)
            }

            8 -> {
                val value = (p1 as Number).toInt()
                val controller = g as ViewModelController
                controller.scope().launch(block = IntArgTask(controller, value, null, 15))
            }

            9 -> {
                val item = p1 as ItemHolder
                val media = g as MediaState
                media.scope().launch(block = ArgumentTask(media, item, null, 4))
            }

            10 -> {
                val entry = p1 as ProjectEntry
                val media = g as MediaState
                // Index 10 passes the entry before the media state, while index 9 passes the media
                // state first; the two put their ArgumentTask arguments in opposite order.
                media.scope().launch(block = ArgumentTask(entry, media, null, 3))
            }

            11 -> {
                // toLong keeps the full 64-bit range, so a Long passes unchanged and an Int such
                // as 30 widens to 30L.
                val value = (p1 as Number).toLong()
                val media = g as MediaState
                media.scope().launch(block = LongArgTask(media, value, null, 3))
            }

            12 -> {
                val text = p1 as String
                val recorder = g as RecorderViewModel
                recorder.scope().launch(block = PairTask(text, recorder, null, 24))
            }

            13 -> {
                // The cast to SinkEvent? lets null through, so send can receive null; a non-null
                // value of another type still throws.
                val event = p1 as SinkEvent?
                (g as ActionSink).send(event)
            }

            14 -> {
                val enabled = p1 as Boolean
                val viewModel = g as TextToImageViewModel
                viewModel.scope().launch(block = BooleanTask(enabled, viewModel, null, 5))
            }

            15 -> {
                val item = p1 as TextToImageHistoryItem?
                val viewModel = g as TextToImageViewModel
                viewModel.scope().launch(block = HistoryItemTask(viewModel, item, null, 1))
            }

            16 -> {
                // The cast checks only that p1 is a List; the element types are not checked.
                val list = p1 as List<*>
                val viewModel = g as TextToImageViewModel
                viewModel.scope().launch(block = ListTask(list, viewModel, null, 19))
            }

            17 -> {
                val item = p1 as TextToImageHistoryItem
                val viewModel = g as TextToImageViewModel
                // Indices 17 and 19 to 22 all launch a ViewModelTask on the TextToImageViewModel;
                // 17 and 22 pass their argument first, and the others pass the view model first.
                viewModel.scope().launch(block = ViewModelTask(item, viewModel, null, 3))
            }

            18 -> {
                val holder = p1 as ImageHolder
                val viewModel = g as TextToImageViewModel
                viewModel.scope().launch(block = ImageHolderTask(viewModel, holder, null, 10))
            }

            19 -> {
                val adjustments = p1 as ImageAdjustments
                val viewModel = g as TextToImageViewModel
                viewModel.scope().launch(block = ViewModelTask(viewModel, adjustments, null, 5))
            }

            20 -> {
                val source = p1 as VideoSource2
                val viewModel = g as TextToImageViewModel
                viewModel.scope().launch(block = ViewModelTask(viewModel, source, null, 4))
            }

            21 -> {
                val style = p1 as AIStyleModel?
                val viewModel = g as TextToImageViewModel
                viewModel.scope().launch(block = ViewModelTask(viewModel, style, null, 6))
            }

            22 -> {
                val media = p1 as ReferenceMedia
                val viewModel = g as TextToImageViewModel
                viewModel.scope().launch(block = ViewModelTask(media, viewModel, null, 7))
            }

            23 -> {
                val list = p1 as List<*>
                val viewModel = g as ItemListViewModel
                viewModel.scope().launch(block = ListSelectionTask(list, viewModel, null, 1))
            }

            24 -> {
                val list = p1 as List<*>
                val viewModel = g as ItemListViewModel
                viewModel.scope().launch(block = ArgumentTask(viewModel, list, null, 19))
            }

            25 -> {
                val units = p1 as TimeUnits?
                val fragment = g as RedwoodFragment
                // The fragment's lifecycleScope is used instead of scope(), so the task is
                // cancelled when the fragment's lifecycle is destroyed; units may be null here.
                fragment.lifecycleScope.launch(block = PairTask(units, fragment, null, 29))
            }

            26 -> {
                val model = p1 as AIImageModel
                val viewModel = g as BillingViewModel
                viewModel.scope().launch(block = ViewModelTask(viewModel, model, null, 17))
            }

            27 -> {
                val state = p1 as AiAvatarGenerationState?
                val viewModel = g as JobsViewModel
                viewModel.scope().launch(block = AvatarTask(viewModel, state, null, 27))
            }

            28 -> {
                val holder = p1 as ProjectHolder
                val viewModel = g as ProjectsViewModel
                viewModel.scope().launch(block = ProjectTask(viewModel, holder, null, 20))
            }

            else -> {
                // Reached by any actionIndex outside 0 to 28, negative ones included, so such an
                // instance expects a VideoItem argument and a RefillHandler target.
                val item = p1 as VideoItem
                val handler = g as RefillHandler
                handler.scope().launch(block = ViewModelTask(handler, item, null, 25))
            }
        }
        // Every branch ends here with Unit, so the results and exceptions of the launched tasks
        // never reach the caller of invoke.
        return Unit
    }
}
