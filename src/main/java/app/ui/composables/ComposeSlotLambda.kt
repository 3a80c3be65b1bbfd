@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.composables

import android.content.Context
import com.lanrovo.jalvomex.R
import app.icons.s_2
import app.icons.u_2
import app.icons2.c0_2
import kotlin.Unit
import mh0.m_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import kotlin.coroutines.CoroutineContext
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.text.TextStyle

/**
 * Each caseIndex selects one fixed body, and p1..p4 are read differently per case. Any index not
 * listed, including negatives and values above 17, falls to the else branch. Only case 5 returns
 * something other than e0_2.a.
 */
class ComposeSlotLambda(val caseIndex: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                // (changed and 0x81) != 128 is false only when bit 7 is set and bit 0 is clear.
                // For example, changed = 128 gives false, while 0 or 129 give true. When S returns
                // false, composer.V() runs in place of the body.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // The ratio is read again from gx.a_2.R on every run, so it follows that
                    // value's current state. Cases 4, 11, 14, 15 and else repeat this same body.
                    val ratio = ((wj0.b_2.G(m_2.G0(gx.a_2.R))).first() as gx.a_2).r
                    xu.b_2.B(Modifier.aspectRatio(ratio), 0.0f, 0.0f, 0, null, null, composer, 0, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Cases 1 and 2 pass the same 148f and 48f. They differ only in the H padding
                    // modifier and the flag 432 versus 438.
                    xu.b_2.B(
                        null, 148f, 48f, 0, null, null, composer, 432, 57
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    xu.b_2.B(
                        Modifier.padding(top = 6f.dp),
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    b40.a_2.d(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((wj0.b_2.G(m_2.G0(gx.a_2.R))).first() as gx.a_2).r
                    xu.b_2.B(
                        Modifier.aspectRatio(ratio),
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                // This case skips the composer check entirely. All four parameters are cast and
                // forwarded to s_2, and its result is returned; an argument of another type throws
                // ClassCastException.
                val scope = p1 as CoroutineContext
                val context = p2 as Context
                val request = p3 as u_2
                val options = p4 as b4.b_2
                return s_2(scope, context, request, options)
            }
            6 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    j70.a_2.a(null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Cases 7 and 8 call the same function: 140f with flags 6 and 0 here, 0f with
                    // flags 0 and 1 there.
                    k20.a_2.b(140.0f, composer, 6, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    k20.a_2.b(0.0f, composer, 0, 1)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    xu.b_2.B(
                        null,
                        200f,
                        30f,
                        0,
                        null,
                        PaddingValues(vertical = 8f.dp),
                        composer,
                        197040,
                        25
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    n20.d_2.e(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((wj0.b_2.G(m_2.G0(gx.a_2.R))).first() as gx.a_2).r
                    xu.b_2.B(
                        Modifier.aspectRatio(ratio),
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    o60.f_2.e(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    o60.f_2.c(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((wj0.b_2.G(m_2.G0(gx.a_2.R))).first() as gx.a_2).r
                    xu.b_2.B(
                        Modifier.aspectRatio(ratio),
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((wj0.b_2.G(m_2.G0(gx.a_2.R))).first() as gx.a_2).r
                    xu.b_2.B(
                        Modifier.aspectRatio(ratio),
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                // p2 must be an Int and becomes the only format argument of the credits-count
                // string. p4 is ignored, and this body runs on every call with no skip check.
                val formatArgs = arrayOf<Any>(p2 as Int)
                val composer = p3 as Composer
                val text = wn.a_2.t(
                    R.string.ai_image_charged_credits_count,
                    formatArgs,
                    composer,
                )
                val colorsLocal: MaterialTheme = MaterialTheme
                val textColor = ga.u_2.t(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
                val typography = composer.consume(LocalTypography) as Typography
                val textStyle: TextStyle = typography.bodyLarge
                xj.h_2.b(
                    null,
                    text,
                    c0_2.a(),
                    textColor,
                    textStyle,
                    0,
                    ga.u_2.t(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme),
                    0.0f,
                    null,
                    null,
                    composer,
                    0,
                    929
                )
                return Unit
            }
            17 -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                // Unlike the lookup cases, the ratio here is fixed, and the flag is 6 instead of
                // 0.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // aspect ratio :  16/9 = 1.7777778f
                    xu.b_2.B(
                        Modifier.aspectRatio(1.7777778f),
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val ratio = ((wj0.b_2.G(m_2.G0(gx.a_2.R))).first() as gx.a_2).r
                    xu.b_2.B(
                        Modifier.aspectRatio(ratio),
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
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
