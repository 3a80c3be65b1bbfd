/*
 * Routes three kinds of callback through one function-reference class that takes three arguments,
 * choosing the branch by kind. Kind 0 starts a MultiStepSuspendLambda on a RedwoodViewModel's
 * scope. Kind 1 starts a drag on a TouchDispatcher view. Every other kind starts an
 * ActionSuspendLambda on a HomeViewModel's scope.
 */
package app.binding

import app.analytics.AnalyticsData
import android.view.View
import app.ai.actions.RedwoodViewModel
import app.dispatch2.ActionSuspendLambda
import app.dispatch.MultiStepSuspendLambda
import drag.DensityCallback
import geometry.AiContextType
import home.HomeViewModel
import kotlin.jvm.internal.n_2
import launcher.CoroutineLauncher
import platform.DragStarter
import platform.TouchDispatcher
import templates.Template
import templates.TemplateVideo
import unit.DensityInfo

// One function reference class shared by several call sites; [kind] selects the target.
class ReceiverAdapter(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : n_2(arity, flags, ownerClass, receiver, name, signature), (Any?, Any?, Any?) -> Any? {

    /**
     * Each branch casts the arguments and receiver to the types it needs. A wrong type throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Template, optional video and analytics data are passed on as they are. The branch
            // returns Unit once the coroutine is launched, not when it finishes.
            0 -> {
                val template = p1 as Template
                val templateVideo = p2 as TemplateVideo?
                val analyticsData = p3 as AnalyticsData
                val vm = receiver as RedwoodViewModel
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    null,
                    null,
                    MultiStepSuspendLambda(template, vm, templateVideo, analyticsData, null, 16),
                    3
                )
                Unit
            }
            1 -> {
                // The first argument must be null here; any other value throws ClassCastException.
                if (p1 != null) {
                    throw ClassCastException()
                }
                // Unlike the other branches, this one returns whatever DragStarter.startDrag
                // returns.
                val offset = (p2 as AiContextType).packedValue
                val onDraw = p3 as Function1<*, *>
                val view: View = receiver as TouchDispatcher
                val resources = view.context.resources
                // The shadow builder gets both screen density and user font scale, so drag
                // measurements follow the view's current configuration.
                val density = resources.displayMetrics.density
                val fontScale = resources.configuration.fontScale
                val densityInfo = DensityInfo(density, fontScale)
                val shadowBuilder = DensityCallback(densityInfo, offset, onDraw)
                DragStarter.startDrag(view, null, shadowBuilder)
            }
            else -> {
                val template = p1 as Template
                val templateVideo = p2 as TemplateVideo?
                val analyticsData = p3 as AnalyticsData
                val vm = receiver as HomeViewModel
                // The video's id is used when a video is given, otherwise the template's id. For
                // example, a template with id 7 and a video with id 9 yields 9.
                val id = if (templateVideo != null) templateVideo.id else template.id
                CoroutineLauncher.launch(
                    vm.viewModelScope,
                    null,
                    null,
                    ActionSuspendLambda(template, vm, id, analyticsData, null, 16),
                    3
                )
                Unit
            }
        }
    }
}
