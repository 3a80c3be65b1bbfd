/*
 * Turns a bound no-argument action on some receiver object into a plain `() -> Unit` callback, so
 * screens such as the auth graph can take it as an ordinary lambda. All constructor arguments
 * except kind go to AdaptedFunctionReference, which keeps the arity, receiver, owner class, name,
 * signature and flags. Only kind decides what happens on invoke. Invoking casts the stored
 * receiver to the type that the kind expects, then either calls a method on it directly or
 * launches a coroutine in that receiver's scope. The creator must pair each kind with a receiver
 * of the matching type, or the cast throws ClassCastException at invoke time, not at construction.
 */
package app.navigation.auth

import androidx.lifecycle.w0_2
import androidx.navigation.NavController
import app.ai.ViewStateFactory
import app.aiimage.customize.AIImageCustomizeEffects
import app.aiimage.customize.AIImageCustomizeViewModel
import app.changepassword.PasswordViewModel
import app.content.ContentViewModel
import app.coroutine.CoroutineLambda
import app.coroutines.ui.QuaveRioSuspendAction
import app.coroutines.ui.QuaveRioViewModel
import app.coroutines.ui.PremiumCheckAction
import app.coroutines2.CoroutineTask as CoroutineTask2
import app.coroutines3.CoroutineTask as CoroutineTask3
import app.dispatch.MultiCaseSuspendLambda
import app.editname2.SaveViewModel
import app.editor.player.EditorSettingsViewModel
import app.editor.template.TemplateEditorViewModel
import app.flow2.NameValidationContinuation
import app.genai.credits.CreditGateViewModel
import app.genai.credits.PaywallSuspendLambda
import app.quaverio.SuspendTask
import app.navigation5.CloseEffect
import app.navigation5.ScreenViewModel
import app.preview.PreviewViewModel
import app.screenlist.ToolbarViewModel
import app.tasks.TaskViewModel
import app.timeline.CoroutineTask
import app.timeline.ui.TimelineViewModel
import events.TemplateEditorState
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.launch
import ui.TemplatesDetailLoader
import ui.TemplatesDetailScreenPageViewModel
import video.list.SuspendLambdaTask

/**
 * Bound no-argument action on [receiver]; [kind] selects which action runs.
 */
class NavActionCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Dispatches on kind alone; the name and signature held by the superclass are never consulted
     * here. Branches that launch return at once, and their work runs later in the receiver's
     * coroutine scope.
     */
    override fun invoke() {
        when (kind) {
            // Kinds 0 to 2 are the back actions NavGraphComposable builds for its three auth
            // screens, and all pop the LoginNavGraph back stack. Any result of popBackStack is
            // dropped, because this callback returns Unit.
            0,
            1,
            2,
            -> (receiver as LoginNavGraph).popBackStack()
            3,
            4,
            -> {
                val vm = receiver as ContentViewModel
                // SuspendLambdaTask is also used by kind 23 with a PasswordViewModel and 28, so
                // the receiver and the trailing number together determine the work.
                vm.getCoroutineScope().launch(block = SuspendLambdaTask(vm, null, 21))
            }
            5,
            -> {
                val vm = receiver as ContentViewModel
                vm.getCoroutineScope().launch(block = MultiCaseSuspendLambda(vm, null, null, 28))
            }
            6,
            -> {
                val vm = receiver as CreditGateViewModel
                vm.getCoroutineScope().launch(block = PaywallSuspendLambda(vm, null, 0))
            }
            7,
            8,
            -> (receiver as NavController).g()
            9,
            -> {
                val vm = receiver as TimelineViewModel
                vm.getCoroutineScope().launch(block = CoroutineTask(vm, null, 17))
            }
            10,
            -> {
                val vm = receiver as AIImageCustomizeViewModel
                vm.getCoroutineScope().launch(block = AIImageCustomizeEffects(vm, null, 0))
            }
            11,
            12,
            13,
            -> (receiver as ViewStateFactory).reset()
            14,
            -> (receiver as PreviewViewModel).dismiss()
            15,
            16,
            -> {
                val vm = receiver as QuaveRioViewModel
                vm.getCoroutineScope().launch(block = QuaveRioSuspendAction(vm, null, 2))
            }
            17,
            -> {
                val vm = receiver as QuaveRioViewModel
                vm.getCoroutineScope().launch(block = SuspendTask(vm, null, 1))
            }
            18,
            -> {
                val vm = receiver as QuaveRioViewModel
                // Reads uiState once, at invoke time, and passes the toggle's isChecked only while
                // the toggle is visible. For example, a hidden toggle that is checked passes null,
                // not true.
                vm.getCoroutineScope().launch(block = PremiumCheckAction(vm, vm.uiState.value.toggle.takeIf { it.isVisible }?.isChecked, null, 0))
            }
            19,
            -> {
                val vm = receiver as QuaveRioViewModel
                vm.getCoroutineScope().launch(block = QuaveRioSuspendAction(vm, null, 0))
            }
            20,
            -> {
                val vm = receiver as TemplatesDetailScreenPageViewModel
                vm.getCoroutineScope().launch(block = TemplatesDetailLoader(vm, null, 2))
            }
            21,
            -> {
                val vm = receiver as TemplateEditorViewModel
                vm.getCoroutineScope().launch(block = w0_2(vm, null, null, 8))
            }
            22,
            -> {
                val vm = receiver as TemplateEditorState
                vm.getCoroutineScope().launch(block = CoroutineTask2(vm, null, 11))
            }
            23,
            -> {
                val vm = receiver as PasswordViewModel
                vm.getCoroutineScope().launch(block = SuspendLambdaTask(vm, null, 28))
            }
            24,
            -> {
                val vm = receiver as TaskViewModel
                vm.getCoroutineScope().launch(block = CoroutineTask3(vm, null, 11))
            }
            25,
            -> {
                val vm = receiver as SaveViewModel
                vm.getCoroutineScope().launch(block = NameValidationContinuation(vm, null))
            }
            26,
            27,
            -> {
                val vm = receiver as ScreenViewModel
                // Kinds 26 and 27 launch nothing; they hand CloseEffect to the effect channel
                // directly on the calling thread.
                vm.effectChannel.k(CloseEffect)
            }
            28,
            -> {
                val vm = receiver as EditorSettingsViewModel
                // Any kind outside 0 to 28, including negative values, falls through to
                // ToolbarViewModel.close().
                vm.getCoroutineScope().launch(block = CoroutineLambda(vm, null, 4))
            }
            else -> (receiver as ToolbarViewModel).close()
        }
    }
}
