/*
 * Adapts one untyped callback to many call sites: caseId, fixed at construction, picks a branch in
 * invoke that casts the incoming value to the type it expects, may wrap it in a navigation or
 * selection action, and forwards it. Most branches return Unit. Branch 1 returns true, and
 * branches 4, 5, 8 and 12 return whatever the callback gives back. A value of the wrong type fails
 * its cast with ClassCastException before the callback runs.
 */
package app.ui.wrappers

import app.navigation.actions.CategorySeeAllClick
import app.navigation.actions.HandleGlobalAction
import app.navigation.actions.HandleMoreScreenActions
import app.navigation.actions.OnOpenPreview
import app.navigation.actions.OpenMivoVia
import app.navigation.actions.OpenPaywall
import app.analytics.AnalyticsData
import android.content.Context
import android.view.View
import com.lanrovo.core.model.genai.GenAiType
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.jalrobex.JalroBexMode
import export.ExportModel
import more.MoreItem
import projects.PositionEvent
import projects.UserExport
import app.quality.QualityItem
import app.redwood.templates.SelectedUserExportChanged
import selection.UserExportCleared
import app.core.TaskFuture

/**
 * Wraps a single-argument [callback]; [caseId] selects how the incoming value
 * is converted before it is forwarded.
 */
class CallbackDispatcher(
    val callback: ((Any?) -> Any?)?,
    val caseId: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            0 -> {
                val index = value as Int
                // Only this branch and branch 8 allow a null callback; every other branch uses !!
                // and throws NullPointerException when the callback is null.
                callback?.invoke(index)
                Unit
            }
            1 -> {
                // The Float is truncated toward zero, so 2.9f is forwarded as 2L and -2.9f as -2L;
                // the branch returns true whatever the callback does.
                callback!!.invoke((value as Float).toLong())
                true
            }
            2 -> {
                callback!!.invoke(SelectedUserExportChanged(value as UserExport))
                Unit
            }
            3 -> {
                // The cast only checks the type: the export itself is not forwarded, only the
                // UserExportCleared object.
                value as UserExport
                callback!!.invoke(UserExportCleared)
                Unit
            }
            4 -> {
                val state = callback!!.invoke(value as g2.l?) as g2.h_2
                // The read of d, its update from state.g() and the write back all happen in one
                // synchronized block, so they do not interleave with other code that locks the
                // same object.
                synchronized(g2.n_2.c) {
                    g2.n_2.d = g2.n_2.d.f(state.g())
                }
                state
            }
            5 -> callback!!.invoke(value as Context) as View?
            6 -> {
                callback!!.invoke(dk0.n_2.y0(900, value as String))
                Unit
            }
            7 -> {
                if ((value as n2.b0_2).a()) {
                    callback!!.invoke(true)
                }
                Unit
            }
            8 -> {
                val scope = value as x.s_2
                val destination = (scope.c() as o9.k).r as q9.h_2
                o9.v_2.L
                val iterator = wj0.a_2.j(destination).iterator()
                while (iterator.hasNext()) {
                    iterator.next() as o9.v_2
                }
                callback?.invoke(scope) as x.z0_2?
            }
            9 -> {
                callback!!.invoke(value as TaskFuture?)
                Unit
            }
            10 -> {
                callback!!.invoke(value as ExportModel)
                Unit
            }
            11 -> {
                callback!!.invoke(value as QualityItem)
                Unit
            }
            12 -> {
                val millis = value as Long
                // Unlike most branches, this one returns the callback's own result.
                callback!!.invoke(millis)
            }
            13 -> {
                val click = CategorySeeAllClick(
                    TemplateDetailScreenSource.TEMPLATES,
                    (value as PositionEvent).position
                )
                callback!!.invoke(click)
                Unit
            }
            14 -> {
                callback!!.invoke(OnOpenPreview(value as String))
                Unit
            }
            15 -> {
                callback!!.invoke(OpenPaywall(value as AnalyticsData))
                Unit
            }
            16 -> {
                callback!!.invoke(HandleMoreScreenActions(value as MoreItem))
                Unit
            }
            else -> {
                // Any caseId outside 0 to 16, including a negative one, lands here and opens the
                // GenAi mode for the given type through a global action.
                callback!!.invoke(HandleGlobalAction(OpenMivoVia(JalroBexMode.GenAi(value as GenAiType))))
                Unit
            }
        }
    }
}
