/*
 * Each variant draws the same ic_x vector icon and puts onAction on it through x_2.l. p1 is only
 * type-checked as g2_2, p2 is the composer and p3 is the flag word. Kinds 0 and 2 pass the fixed
 * description "close" with the iconTint colour; kind 1 uses icon.a and the y_2 q colour.
 */
package app.ui.lambda

import app.coroutine.x_2
import app.compose3.ActionFunctionReference
import colors.ColorSchemeExtensions
import com.lanrovo.jalvomex.R
import app.compose5.g2_2
import app.compose5.m_2
import app.ui.modifier.n_2
import app.ui6.m1
import app.ui6.y_2
import app.ui6.z_2
import resources.IconResources
import app.runtime.o_2
import app.runtime.p_2

// Close-icon actions of the primary top app bars; kind selects the variant.
class TopBarCloseActionContent(
    @JvmField val onAction: ActionFunctionReference,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as g2_2
        val composer = p2 as o_2
        val changed = p3 as Int

        when (kind) {
            0 -> {
                // This test masks with 0x11 instead of 3: changed = 16 gives false and changed =
                // 17 gives true. When S returns false, only V is called.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = x_2.l(n_2.g, false, null, onAction, 15)
                    m1.b(IconResources.vectorIcon(R.drawable.ic_x, composer), "close", modifier,
                        ColorSchemeExtensions.iconTint(composer.j(z_2.a) as y_2), composer, 48, 0)
                } else {
                    composer.V()
                }
            }
            1 -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Emits a column layout node that hosts the icon
                    val measurePolicy = i0.z_2.a(m_2.c, i2.d_2.S, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifierCompanion = n_2.g
                    val modifier = i2.a_2.c(modifierCompanion, composer)
                    val nodeFactory = j3.g_2.b
                    composer.f0()
                    // S read as a property selects k(nodeFactory) or p0().
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    p_2.E(j3.g_2.f, measurePolicy, composer)
                    p_2.E(j3.g_2.e, locals, composer)
                    p_2.v(composer, keyHash, j3.g_2.g)
                    p_2.A(composer, j3.g_2.h)
                    p_2.E(j3.g_2.d, modifier, composer)
                    val icon = IconResources.vectorIcon(R.drawable.ic_x, composer)
                    val clickModifier = x_2.l(modifierCompanion, false, null, onAction, 15)
                    // The tint comes directly from the q field of y_2 rather than from
                    // ColorSchemeExtensions.iconTint.
                    m1.b(icon, icon.a, clickModifier, (composer.j(z_2.a) as y_2).q, composer, 0, 0)
                    composer.q(true)
                } else {
                    composer.V()
                }
            }
            else -> {
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Same as kind 0, except the click modifier also goes through i0.c_2.H with
                    // 8.0f as its third float and 11.
                    val modifier = i0.c_2.H(x_2.l(n_2.g, false, null, onAction, 15), 0.0f, 0.0f, 8.0f, 0.0f, 11)
                    m1.b(IconResources.vectorIcon(R.drawable.ic_x, composer), "close", modifier,
                        ColorSchemeExtensions.iconTint(composer.j(z_2.a) as y_2), composer, 48, 0)
                } else {
                    composer.V()
                }
            }
        }

        return Unit
    }
}
