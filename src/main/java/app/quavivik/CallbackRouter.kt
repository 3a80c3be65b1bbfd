/*
 * Routes one untyped argument to one of several view models or stores, picked by the kind value
 * fixed at construction. invoke casts both g and the argument to the types that kind expects. It
 * then either calls a method or sends an intent directly, or launches a suspend block in the
 * target's scope() that carries the target and the argument. All other constructor parameters pass
 * straight to the a_2 superclass, so each instance serves one target and one argument type for its
 * whole life.
 */
package app.quavivik

import ai.generation.GenerationItem
import ai.generation.QuaveRioItemModel
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality
import ai.generation.VideoSource
import welratro.viewmodel.WelraTroViewModel
import app.welratro.model.WelraTroModel
import app.welratro.model.AvatarSize
import app.avatar.generator.SelectAspectRatioAction
import app.avatar.generator.SelectQualityAction
import app.avatar.generator.UpdateSpeechText
import app.callbacks.Callback
import app.ai.state.CommentEvent
import app.comments.CommentStore
import app.compose.lambdas.MultiSuspendLambda
import app.coroutines.SwitchedSuspendLambda
import app.coroutines2.MultiStepSuspendLambda
import app.editor.actions.SelectItemAction
import app.editor.actions.ToggleAction
import app.editor.references.SceneEvent
import app.layers.LayerStore
import app.media.MediaReference
import app.pages.PagerCoroutine
import app.pages.PagerViewModel
import app.positions.Position
import app.progress.ProgressCoroutine
import app.references.ReferenceAction
import app.references.ReferenceSelection
import app.selection.SelectionViewModel
import app.settings.SettingsViewModel
import app.tasks4.TaskCoroutine
import app.templateevents.TemplateEvent
import app.templates.TemplateStore
import app.text.TextLimits
import app.textfield.TextFieldHandler
import app.textinput.KeyboardAction
import app.textinput.TextValue
import app.timeline.MediaItem
import app.toggles.ToggleCoroutine
import app.voice.VoiceViewModel
import app.voicetasks.VoiceCoroutine
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.models.TTSVoiceDto
import quaverio.FlagCoroutine
import quaverio.QuaveRioViewModel
import kotlin.jvm.internal.a_2
import kotlinx.coroutines.launch

// Function reference shared by several view models; [kind] selects the target
// that receives the argument.
class CallbackRouter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : a_2(arity, flags, owner, receiver, name, signature), Callback {

    /**
     * Every branch casts with as, so a wrong argument or target type throws ClassCastException
     * instead of being ignored. Only branches 0, 5, 12 and 25 cast to a nullable type and accept
     * null.
     */
    override fun invoke(p1: Any?): Any {
        // Only kind values 0 to 28 have their own branch. Any other value, including a negative
        // one, falls to else.
        when (kind) {
            0 -> {
                val dto = p1 as TTSVoiceDto?
                val viewModel = g as VoiceViewModel
                viewModel.scope().launch(block = VoiceCoroutine(viewModel, dto, null, 25))
            }
            1 -> {
                // This is a non-null cast, so a null argument throws here before any coroutine is
                // started.
                val item = p1 as GenerationItem
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = SwitchedSuspendLambda(viewModel, item, null, 1))
            }
            // Direct branches like this one finish before invoke returns. The launch branches only
            // schedule their work and return at once.
            2 -> { (g as QuaveRioViewModel).onOptionSelected(p1 as QuaveRioOptions) }
            3 -> { (g as QuaveRioViewModel).onQualitySelected(p1 as QuaveRioQuality) }
            4 -> {
                val enabled = p1 as Boolean
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = ToggleCoroutine(viewModel, enabled, null, 1))
            }
            5 -> {
                val item = p1 as QuaveRioItemModel?
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = MultiSuspendLambda(viewModel, item, null, 24))
            }
            6 -> {
                // Only the outer type is checked here. List<*> does not verify elements, so a list
                // of any content reaches PagerCoroutine.
                val list = p1 as List<*>
                val viewModel = g as SelectionViewModel
                viewModel.scope().launch(block = PagerCoroutine(viewModel, list, null, 5))
            }
            7 -> {
                // Any Number is accepted and widened to Double, e.g. an Int 3 becomes 3.0.
                val value = (p1 as Number).toDouble()
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = ProgressCoroutine(viewModel, value, null))
            }
            8 -> {
                // SwitchedSuspendLambda takes the argument before the view model here, and branch
                // 9 and the else branch do the same. The other launch branches put the target
                // first, so keep each order when editing these calls.
                val media = p1 as ReferenceMedia
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = SwitchedSuspendLambda(media, viewModel, null, 12))
            }
            9 -> {
                val enabled = p1 as Boolean
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = FlagCoroutine(enabled, viewModel, null))
            }
            10 -> {
                val item = p1 as MediaItem
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = SwitchedSuspendLambda(viewModel, item, null, 2))
            }
            11 -> {
                val text = p1 as String
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = SwitchedSuspendLambda(viewModel, text, null, 4))
            }
            12 -> {
                val dto = p1 as TTSVoiceDto?
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = SwitchedSuspendLambda(viewModel, dto, null, 3))
            }
            13 -> {
                val action = p1 as ReferenceAction
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = SwitchedSuspendLambda(viewModel, action, null, 9))
            }
            14 -> {
                val reference = p1 as MediaReference
                val viewModel = g as QuaveRioViewModel
                // Branch 15 launches with the bare MediaReference, but this branch wraps it in a
                // ReferenceSelection first. The two kinds hand their blocks different types for
                // the same input.
                val selection = ReferenceSelection(reference)
                viewModel.scope().launch(block = SwitchedSuspendLambda(viewModel, selection, null, 13))
            }
            15 -> {
                val reference = p1 as MediaReference
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = SwitchedSuspendLambda(viewModel, reference, null, 11))
            }
            16 -> {
                val value = p1 as TextValue
                val viewModel = g as QuaveRioViewModel
                viewModel.scope().launch(block = SwitchedSuspendLambda(viewModel, value, null, 7))
            }
            17 -> { (g as QuaveRioViewModel).onSourceSelected(p1 as VideoSource) }
            // The number is truncated to Int, so 2.9 selects 2 and -0.5 becomes 0.
            18 -> { (g as SettingsViewModel).sendIntent(SelectItemAction((p1 as Number).toInt())) }
            19 -> { (g as SettingsViewModel).sendIntent(ToggleAction(p1 as Boolean)) }
            20 -> { (g as TextFieldHandler).onKeyboardAction((p1 as KeyboardAction).value) }
            21 -> {
                // TaskCoroutine receives the unwrapped value, not the Position itself.
                val index = (p1 as Position).value
                val viewModel = g as PagerViewModel
                viewModel.scope().launch(block = TaskCoroutine(viewModel, index, null, 5))
            }
            22 -> {
                val text = p1 as TextValue
                val viewModel = g as WelraTroViewModel
                // Longer speech text is allowed only when the state permits it.
                val maxLength = if (viewModel.state.value.allowsLongText) 2000 else 150
                viewModel.sendIntent(UpdateSpeechText(TextLimits.limitLength(text, maxLength)))
            }
            23 -> { (g as WelraTroViewModel).sendIntent(SelectQualityAction(p1 as QuaveRioQuality)) }
            24 -> { (g as WelraTroViewModel).sendIntent(SelectAspectRatioAction(p1 as AvatarSize)) }
            25 -> {
                val model = p1 as WelraTroModel?
                val viewModel = g as WelraTroViewModel
                viewModel.scope().launch(block = MultiStepSuspendLambda(viewModel, model, null, 14))
            }
            26 -> {
                // Branch 28 takes the same SceneEvent type but targets LayerStore, so which object
                // handles a scene event depends only on kind.
                val event = p1 as SceneEvent
                val viewModel = g as WelraTroViewModel
                viewModel.scope().launch(block = MultiStepSuspendLambda(viewModel, event, null, 15))
            }
            // The event is dispatched synchronously, with no coroutine.
            27 -> { (g as CommentStore).dispatch(p1 as CommentEvent) }
            28 -> {
                val event = p1 as SceneEvent
                val store = g as LayerStore
                store.scope().launch(block = MultiSuspendLambda(store, event, null, 26))
            }
            else -> {
                // A wrong kind paired with a non-TemplateEvent argument throws here.
                val event = p1 as TemplateEvent
                val store = g as TemplateStore
                store.scope().launch(block = SwitchedSuspendLambda(event, store, null, 18))
            }
        }
        // The Jobs returned by launch are dropped, so callers get nothing to wait on or cancel.
        return Unit
    }
}
