/*
 * Packs several small callbacks into one class, chosen by functionMatcher, with
 * functionMatcherObject cast to whatever that case needs. Each case either updates state and
 * returns Unit or returns a Boolean or color value. Any code above 4 falls through to the media
 * click case, where a p1 that is not a Media fails the cast.
 */
package app.ui.indicator

import com.giphy.sdk.analytics.models.enums.ActionType
import com.giphy.sdk.core.models.Media
import app.color.k0_2
import app.color.s_2
import app.color.y_2
import app.coroutine2.q2_2
import app.coroutine2.u0_2
import app.core2.q1_2

class MultiCaseFunction1(private val functionMatcher: Int, private val functionMatcherObject: Any) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (functionMatcher) {
            0 -> {
                val value = (p1 as h4.l).a
                // Stores the converted size into a u0_2<o2.e_2> state, the same state type the
                // indicator pointer handlers read as container size.
                val size = ya.p_2.D(value)
                (functionMatcherObject as u0_2<o2.e_2>).setValue(o2.e_2(size))
                return Unit
            }
            1 -> {
                return p1 == functionMatcherObject
            }
            2 -> {
                val components = p1 as y.o_2
                // Each component is clamped before conversion; for example, b of 1.3 becomes 1 and
                // c of -0.7 becomes -0.5.
                val coerceIn = components.b.coerceIn(0.0f, 1.0f)
                val coerceIn2 = components.c.coerceIn(-0.5f, 0.5f)
                val coerceIn3 = components.d.coerceIn(-0.5f, 0.5f)
                val coerceIn4 = components.a.coerceIn(0.0f, 1.0f)
                val colorRgbFromLab = y_2.b(coerceIn, coerceIn2, coerceIn3, coerceIn4, q2.d_2.x)
                val colorValue = functionMatcherObject as q2.c_2
                return s_2(s_2.a(colorRgbFromLab, colorValue))
            }
            3 -> {
                // True when p1 differs from the value currently held in d.
                return p1 != (functionMatcherObject as q1_2<*>).d.getValue()
            }
            4 -> {
                val a = ((functionMatcherObject as q2_2<*>).getValue() as Number).toFloat()
                (p1 as k0_2).c(a)
                return Unit
            }
            else -> {
                val media = p1 as Media?
                functionMatcherObject as xj.b_2
                // A null media does nothing; when the settings flag y is set, rh.l.G handles the
                // media, and the CLICK tracking call and a(media) are skipped.
                if (media != null) {
                    if (functionMatcherObject.`getGiphySettings$giphy_ui_2_3_18_release`().y) {
                        rh.l.G(functionMatcherObject, media)
                        return Unit
                    }
                    functionMatcherObject.`getGifsRecyclerView$giphy_ui_2_3_18_release`().`getGifTrackingManager$giphy_ui_2_3_18_release`().b(media, ActionType.CLICK)
                    functionMatcherObject.a(media)
                }
                return Unit
            }
        }
    }
}
