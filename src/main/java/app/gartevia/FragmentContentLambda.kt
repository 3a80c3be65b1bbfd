@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.gartevia

import app.dispatch.x_2
import app.mediautil.v_2
import com.lanrovo.jalvomex.R
import dp.t1_2
import h3.b0_2
import j3.k1_2
import k3.j1
import k3.t0_2
import k3.u_2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Alignment
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy

/**
 * kind selects the branch: 0 to 2, and any other value runs the last one.
 */
class FragmentContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?

    constructor(captured1: Any?, captured2: Any?, callback: Function<*>, kind: Int) : super(2) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        captured3 = callback
    }

    /**
     * flags is not stored.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, flags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // Read as Number so that any boxed numeric type works.
                val changed = (second as Number).toInt()
                val layoutScope = captured2 as n4.j_2
                // The body is skipped only when the two low bits of changed equal 2 and D() is
                // true.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured1 as MutableState<Any?>).setValue(Unit)
                    // Taken before f() so it can be compared with b after both children are
                    // emitted.
                    val helpersHash = layoutScope.b
                    layoutScope.f()
                    composer.startReplaceGroup(1575474206)
                    val refs = layoutScope.d().r as n4.j_2
                    // Refs are taken in a fixed order: the first goes to the text and the second
                    // to the image.
                    val textRef = refs.c()
                    val imageRef = refs.c()
                    val base = Modifier
                    val textModifier: Modifier = base.padding(top = 8f.dp)
                    var textConstraints = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The constraint lambda is stored once, on the first pass when the slot holds
                    // the empty value. Later passes reuse the stored object.
                    if (textConstraints == empty) {
                        textConstraints = ConstraintLambda.ALIGN_TO_PARENT
                        composer.updateRememberedValue(textConstraints)
                    }
                    val constrainedText = n4.j_2.b(textModifier, textRef, textConstraints as Function1<n4.d_2, Unit>)
                    val text = t1_2.F(R.string.ai_choice, composer)
                    val textStyle = v_2.r(composer.consume(LocalTypography) as Typography)
                    TextKt.Text(text, constrainedText, v_2.M(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064)
                    val imageModifier: Modifier = base.padding(top = 6f.dp)
                    var imageConstraints = composer.rememberedValue()
                    if (imageConstraints == empty) {
                        imageConstraints = ConstraintLambda.SPREAD_CHAIN
                        composer.updateRememberedValue(imageConstraints)
                    }
                    val constrainedImage = n4.j_2.b(imageModifier, imageRef, imageConstraints as Function1<n4.d_2, Unit>)
                    val alignment = Alignment.BottomCenter
                    x_2.c(
                        dm.a_2.q(R.drawable.ic_ai_robot, 0, composer), null, constrainedImage, alignment, ContentScale.Fit,
                        0.0f, null, composer, 27704, 96,
                    )
                    composer.endReplaceGroup()
                    // Helpers changed during composition: notify through the captured callback.
                    if (layoutScope.b != helpersHash) {
                        EffectsKt.SideEffect(captured3 as Function0<Unit>, composer, 0)
                    }
                }
                return Unit
            }
            1 -> {
                val composer = first as Composer
                // Passes 49 through p_2.H, not the incoming changed value.
                b0_2.a(captured1 as Modifier, captured2 as ComposableLambda, captured3 as MeasurePolicy, composer, updateChangedFlags(49))
                return Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    j1.a(captured1 as u_2, captured2 as t0_2, captured3 as Function2<Composer, Int, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = first as Composer
                // Like kind 2 but with no bit check, and 1 is passed through p_2.H.
                j1.a(captured1 as k1_2, captured2 as t0_2, captured3 as Function2<Composer, Int, Unit>, composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
