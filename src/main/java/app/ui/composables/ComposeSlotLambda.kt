/*
 * Picks one body by caseIndex, which is fixed when the instance is built, each time b is invoked
 * with four untyped arguments. Most cases read p3 as the composer and p4 as an Int flag word. They
 * run their body only when composer.S returns true, otherwise call composer.V, and then return
 * e0_2.a, ignoring p1 and p2. Case 5 instead builds and returns an s_2 from all four arguments.
 * Case 16 formats p2 into a string resource and draws it without reading any flag word.
 */
package app.ui.composables

import android.content.Context
import com.lanrovo.jalvomex.R
import app.icons.s_2
import app.icons.u_2
import app.ui.modifier.n_2
import app.icons2.c0_2
import lh0.e0_2
import mh0.m_2
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.y_2
import app.ui6.z_2
import app.runtime.o_2
import app.runtime.q2_2
import app.di.definitions2.p0_2

/**
 * caseIndex never changes after construction, so one instance always renders the same body;
 * TemplateProjectsUi builds one with 0 for its loading placeholder.
 */
class ComposeSlotLambda(val caseIndex: Int) : ai0.g_2 {
    /**
     * Argument positions are shared by every case, so callers must put the composer third and the
     * Int flag word fourth. The exceptions are case 5, which needs ph0.h_2, Context, u_2 and
     * b4.b_2 in order, and case 16, which needs an Int in p2; a wrong type throws
     * ClassCastException at the cast.
     */
    override fun b(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                // The second argument is false only when the 0x81 bits of changed equal exactly
                // 128: changed = 128 gives false, while 129 or 0 give true. The low bit travels
                // separately as the first argument.
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    // The ratio comes from the m_2/wj0 chain over gx.a_2.R, cast back to gx.a_2,
                    // and is read again on every run of this branch rather than kept; the cast
                    // throws if the chain yields another type.
                    val ratio = (m_2.d0(wj0.b_2.G(m_2.G0(gx.a_2.R))) as gx.a_2).r
                    // Apart from the ratio-based modifier, every argument is zero or null with
                    // flag word 0 and trailing 62. Cases 4, 11, 14, 15 and the fallback make
                    // exactly this call.
                    xu.b_2.B(i0.c_2.l(n_2.g, ratio), 0.0f, 0.0f, 0, null, null, composer, 0, 62)
                } else {
                    // When S returns false nothing is drawn, yet the lambda still returns e0_2.a
                    // like the drawing path.
                    composer.V()
                }
                return e0_2.a
            }
            1 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    // Passes no modifier but fixed 148f and 48f with 432 and 57; case 2 makes the
                    // same call with a modifier and 438 and 56.
                    xu.b_2.B(
                        null, 148f, 48f, 0, null, null, composer, 432, 57
                    )
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            2 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    // The only difference from case 1 is this i0.c_2.H modifier, which gets 6f in
                    // its second float and mask 13, together with the two trailing ints.
                    xu.b_2.B(
                        i0.c_2.H(n_2.g, 0.0f, 6f, 0.0f, 0.0f, 13),
                        148f,
                        48f,
                        0,
                        null,
                        null,
                        composer,
                        438,
                        56
                    )
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            3 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    b40.a_2.d(0, composer)
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            4 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    // Same body as case 0, so indices 0 and 4 render identical content.
                    val ratio = (m_2.d0(wj0.b_2.G(m_2.G0(gx.a_2.R))) as gx.a_2).r
                    xu.b_2.B(
                        i0.c_2.l(n_2.g, ratio),
                        0.0f,
                        0.0f,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        62
                    )
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            5 -> {
                // Needs no composer: this case wraps all four arguments into a new s_2 and returns
                // it in place of e0_2.a, so a caller must not expect the unit value from index 5.
                val scope = p1 as ph0.h_2
                val context = p2 as Context
                val request = p3 as u_2
                val options = p4 as b4.b_2
                return s_2(scope, context, request, options)
            }
            6 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    j70.a_2.a(null, composer, 0)
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            7 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    // Cases 7 and 8 call the same k20.a_2.b: here with 140.0f and flags 6 and 0,
                    // in case 8 with 0.0f and flags 0 and 1.
                    k20.a_2.b(140.0f, composer, 6, 0)
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            8 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    k20.a_2.b(0.0f, composer, 0, 1)
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            9 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    // Only case 9 fills the sixth argument, a value from i0.c_2.e(0.0f, 8f, 1),
                    // alongside 200f, 30f and the flag words 197040 and 25.
                    xu.b_2.B(
                        null,
                        200f,
                        30f,
                        0,
                        null,
                        i0.c_2.e(0.0f, 8f, 1),
                        composer,
                        197040,
                        25
                    )
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            10 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    n20.d_2.e(0, composer)
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            11 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    val ratio = (m_2.d0(wj0.b_2.G(m_2.G0(gx.a_2.R))) as gx.a_2).r
                    xu.b_2.B(
                        i0.c_2.l(n_2.g, ratio),
                        0.0f,
                        0.0f,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        62
                    )
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            12 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    // Cases 12 and 13 call the sibling functions e and c of o60.f_2, both with
                    // flag 0.
                    o60.f_2.e(0, composer)
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            13 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    o60.f_2.c(0, composer)
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            14 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    val ratio = (m_2.d0(wj0.b_2.G(m_2.G0(gx.a_2.R))) as gx.a_2).r
                    xu.b_2.B(
                        i0.c_2.l(n_2.g, ratio),
                        0.0f,
                        0.0f,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        62
                    )
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            15 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    val ratio = (m_2.d0(wj0.b_2.G(m_2.G0(gx.a_2.R))) as gx.a_2).r
                    xu.b_2.B(
                        i0.c_2.l(n_2.g, ratio),
                        0.0f,
                        0.0f,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        62
                    )
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            16 -> {
                // p2 must be an Int; it becomes the single format argument of
                // ai_image_charged_credits_count. p4 is never read here, and the body runs on
                // every call with no S check or V fallback.
                val formatArgs = arrayOf<Any>(p2 as Int)
                val composer = p3 as o_2
                val text = wn.a_2.t(
                    R.string.ai_image_charged_credits_count,
                    formatArgs,
                    composer,
                )
                // Both colour lookups read z_2.a through composer.j and cast to y_2; the same
                // ga.u_2.t result is computed a second time for the seventh argument of xj.h_2.b.
                val colorsLocal: q2_2 = z_2.a
                val textColor = ga.u_2.t(composer.j(colorsLocal) as y_2)
                val typography = composer.j(hb_2.a) as gb_2
                val textStyle: p0_2 = typography.j
                xj.h_2.b(
                    null,
                    text,
                    c0_2.a(),
                    textColor,
                    textStyle,
                    0,
                    ga.u_2.t(composer.j(colorsLocal) as y_2),
                    0.0f,
                    null,
                    null,
                    composer,
                    0,
                    929
                )
                return e0_2.a
            }
            17 -> {
                val composer = p3 as o_2
                val changed = p4 as Int
                // Unlike the ratio-driven cases, the ratio is a constant rather than read from
                // gx.a_2, and the flag word is 6 instead of 0.
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    // aspect ratio :  16/9 = 1.7777778f
                    xu.b_2.B(
                        i0.c_2.l(n_2.g, 1.7777778f),
                        0.0f,
                        0.0f,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        62
                    )
                } else {
                    composer.V()
                }
                return e0_2.a
            }
            else -> {
                // Any caseIndex not matched above, whether negative or above 17, lands here and
                // renders the same ratio-driven content as case 0.
                val composer = p3 as o_2
                val changed = p4 as Int
                if (composer.S(changed and 1, (changed and 0x81) != 128)) {
                    val ratio = (m_2.d0(wj0.b_2.G(m_2.G0(gx.a_2.R))) as gx.a_2).r
                    xu.b_2.B(
                        i0.c_2.l(n_2.g, ratio),
                        0.0f,
                        0.0f,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        62
                    )
                } else {
                    composer.V()
                }
                return e0_2.a
            }
        }
    }
}
