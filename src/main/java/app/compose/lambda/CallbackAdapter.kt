/*
 * Lets one generic callback serve many call sites. invoke casts the incoming value to the type its
 * kind expects, often wraps it in an action or event object, and passes it on. Most kinds return
 * Unit whatever the callback gives back. Kinds 6, 9 and 13 and the fallback return the callback's
 * result, and kind 10 returns true. A value of the wrong type for the kind throws
 * ClassCastException. A null callback throws NullPointerException in every kind except 12 and 13.
 */
package app.compose.lambda

import android.content.Context
import android.view.View
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import app.categories.SelectedUserExportChanged
import app.categories.UserExportEvent
import app.export.ExportModel
import app.export.quality.QualityOption
import app.lambdas.StringSearchUtils
import app.model.ModifierClickableHost
import app.model.UserExportModel
import app.paywall.analytics.PaywallAnalyticsData
import app.screen.action.CategorySeeAllClick
import app.screen.action.HandleGlobalAction
import app.screen.action.HandleMoreScreenActions
import app.screen.action.OnOpenPreview
import app.screen.action.OpenMivoVia
import app.screen.action.OpenPaywall
import com.lanrovo.core.model.genai.GenAiType
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.feature.jalrobex.JalroBexMode

/**
 * Forwards values to [callback] in the shape selected by [kind].
 */
class CallbackAdapter(val callback: ((Any?) -> Any?)?, val kind: Int) : (Any?) -> Any? {
    /**
     * kind is fixed at construction, so an instance always takes the same branch; any kind outside
     * 0 to 16 falls to the Long branch.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> { callback!!(StringSearchUtils.truncate(900, p as String)); Unit }
        1 -> { callback!!(OnOpenPreview(p as String)); Unit }
        2 -> { callback!!(OpenPaywall(p as PaywallAnalyticsData)); Unit }
        3 -> { callback!!(HandleMoreScreenActions(p as app.categories.MoreItem)); Unit }
        // The GenAiType is wrapped three times, as JalroBexMode.GenAi, then OpenMivoVia, then
        // HandleGlobalAction, and only the outermost action reaches the callback.
        4 -> { callback!!(HandleGlobalAction(OpenMivoVia(JalroBexMode.GenAi(p as GenAiType)))); Unit }
        // Only the host's value property is forwarded, paired with the TEMPLATES source.
        5 -> { callback!!(CategorySeeAllClick(TemplateDetailScreenSource.TEMPLATES, (p as ModifierClickableHost).value)); Unit }
        6 -> {
            val animation = callback!!(p as g2.l) as g2.h_2
            // The read and write of g2.m_2.d happen while holding the monitor of g2.m_2.c, so two
            // invocations cannot interleave them; the callback's result is then returned.
            synchronized(g2.m_2.c) { g2.m_2.d = g2.m_2.d.f(animation.g()) }
            animation
        }
        7 -> { callback!!(p as ExportModel); Unit }
        8 -> { callback!!(p as QualityOption); Unit }
        9 -> { callback!!(p as Context) as View }
        // Float.toLong truncates toward zero, so 2.9f is passed as 2L and -2.9f as -2L; the
        // callback's result is ignored.
        10 -> { callback!!(((p as Float).toLong())); true }
        11 -> {
            // The callback receives true only when a() returns true; otherwise it is not called at
            // all.
            if ((p as n2.b0_2).a()) {
                callback!!(true)
            }
            Unit
        }
        // The safe call skips a null callback instead of throwing.
        12 -> { callback?.invoke(p as Int); Unit }
        13 -> {
            val scope = p as x.r_2
            val destination = (scope.c() as NavBackStackEntry).destination as ComposeNavigator.Destination
            // The hierarchy is walked without any effect.
            for (navDestination in xj.h_2.k(destination)) {
            }
            // This yields null when callback is null; otherwise the callback's result is cast to
            // x.w0_2?.
            callback?.invoke(scope) as x.w0_2?
        }
        14 -> { callback!!(p); Unit }
        15 -> { callback!!(SelectedUserExportChanged(p as UserExportModel)); Unit }
        16 -> { callback!!(UserExportEvent); Unit }
        else -> callback!!((p as Long))
    }
}
