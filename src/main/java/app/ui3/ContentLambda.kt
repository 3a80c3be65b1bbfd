@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui3

import com.lanrovo.jalvomex.R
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
import app.compose.lowered.ImageKt
import androidx.compose.material3.LocalTypography
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The body is chosen by kind. Kinds 0, 1 and 2 cast target, scope and block to different types, so
 * the constructor's kind must match what was passed. The changed argument of the first constructor
 * is never stored.
 */
class ContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    @JvmField
    val scope: Any?

    @JvmField
    val block: Any?

    constructor(target: Any?, scope: Any?, block: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.scope = scope
        this.block = block
    }

    constructor(target: Any?, scope: Any?, block: Function<*>, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.scope = scope
        this.block = block
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val composer = first as Composer
                (second as Number).toInt()
                b0_2.a(target as Modifier, scope as ComposableLambda, block as MeasurePolicy, composer, updateChangedFlags(49))
                Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                // The body runs only when composer.S accepts the low bit of changed and the check
                // that the low two bits are not 2. Otherwise composer.V() is called. For example,
                // changed = 2 passes 0 and false.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    k3.k1.a(target as k3.v_2, scope as k3.u0_2, block as (Any?, Any?) -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = first as Composer
                (second as Number).toInt()
                k3.k1.a(target as j3.k1, scope as k3.u0_2, block as (Any?, Any?) -> Unit, composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                val composer = first as Composer
                val changed = (second as Number).toInt()
                val layoutScope = scope as n4.j_2
                val unit = Unit
                // This test is the reverse of the other kinds: the body is skipped only when the
                // low two bits equal 2 and composer.C() is true.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as MutableState<Any?>).value = unit
                    // layoutScope.b is captured before f() and the children run. It is compared
                    // once the group is closed.
                    val helpersHashCode = layoutScope.b
                    layoutScope.f()
                    // The group opened here must stay paired with composer.q(false) below.
                    composer.startReplaceGroup(1575474206)
                    val references = layoutScope.d().r as n4.j_2
                    val labelRef = references.c()
                    val iconRef = references.c()
                    val modifier = Modifier
                    val labelPadding = modifier.padding(top = 8f.dp)
                    // A slot equal to u1.k.a is empty. The lambda is stored once with m0 and read
                    // back on later passes. The icon constraints follow the same pattern.
                    var labelConstraints = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (labelConstraints === empty) {
                        labelConstraints = x20.b_2.r
                        composer.updateRememberedValue(labelConstraints)
                    }
                    val labelModifier = n4.j_2.b(labelPadding, labelRef, labelConstraints as (Any?) -> Unit)
                    val label = wn.a_2.s(R.string.ai_choice, composer)
                    val labelStyle = ga.u_2.p(composer.consume(LocalTypography) as Typography)
                    TextKt.Text(label, labelModifier, ga.u_2.D(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 131064)
                    val iconPadding = modifier.padding(top = 6f.dp)
                    var iconConstraints = composer.rememberedValue()
                    if (iconConstraints === empty) {
                        iconConstraints = x20.b_2.y
                        composer.updateRememberedValue(iconConstraints)
                    }
                    val iconModifier = n4.j_2.b(iconPadding, iconRef, iconConstraints as (Any?) -> Unit)
                    val alignment: Alignment = Alignment.BottomCenter
                    ImageKt.Image(nf.a_2.m(R.drawable.ic_ai_robot, 0, composer), null, iconModifier, alignment, ContentScale.Fit, 0.0f, null, composer, 27704, 96)
                    composer.endReplaceGroup()
                    // The layout helpers changed while composing, so the callback runs as a side effect
                    if (layoutScope.b != helpersHashCode) {
                        EffectsKt.SideEffect(block as () -> Unit, composer, 0)
                    }
                }
                unit
            }
        }
    }
}
