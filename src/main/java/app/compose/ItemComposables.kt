/*
 * Draws a themed container that holds a clickable icon button and a count badge, then registers a
 * restart lambda that can rerun it with the same arguments. The two top-level values wrap lambda
 * objects chosen by kind. placeholderLambda becomes the button's content, and creditsCountLambda
 * wraps kind 0 of ItemContentFactory.
 */
package app.compose

import labels.ActionLabel
import theme.ThemeTokens
import widgets.Widgets

val placeholderLambda = c2.e_2(ButtonContentLambdas(0), false, -538044026)

val creditsCountLambda = c2.e_2(ItemContentFactory(0), false, -1257433599)

fun ActionButton(modifier: i2.q_2?, label: ActionLabel?, count: Int?, onClick: Function0<kotlin.Unit>, composer: u1.o_2, changed: Int) {
    composer.e0(-138060911)
    // Each argument adds one of two bits: the higher one when its composer check is true, the
    // lower one otherwise. With changed 0 and all three checks false, a is 6|16|128|1024 = 1174,
    // and 1174 and 0x493 is 1170, so the next line passes false. If only the label check is true,
    // a is 1190, which masks to 1154, so the next line passes true.
    val a = changed or 6 or (if (composer.i(label)) 32 else 16) or (if (composer.g(count)) 256 else 128) or (if (composer.i(onClick)) 2048 else 1024)
    val appliedModifier: i2.q_2?
    if (composer.T(a and 1, (a and 0x493) != 1170)) {
        val background = ThemeTokens.backgroundColor(composer.k(p1.w_2.a) as p1.v_2)
        val shape = p2.y_2.b
        appliedModifier = modifier ?: i2.n_2.g
        val rowModifier = i0.c_2.D(i0.c_2.y(a0.x_2.h(appliedModifier, background, shape)), 16f)
        val alignment = i2.d_2.T
        val measurePolicy = i0.y_2.a(i0.l.g(10f), alignment, composer, 54)
        val compoundKey = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = i2.a_2.c(rowModifier, composer)
        val constructor = j3.g_2.b
        // Emit the row node, creating it on first composition and reusing it afterwards
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        u1.p_2.E(measurePolicy, composer, j3.g_2.f)
        u1.p_2.E(localMap, composer, j3.g_2.e)
        u1.p_2.v(composer, compoundKey, j3.g_2.g)
        u1.p_2.A(composer, j3.g_2.h)
        u1.p_2.E(materialized, composer, j3.g_2.d)
        val rowScope = i0.k2_2.a
        // Shifting by 3 moves the onClick bits 0x800/0x400 to 0x100/0x80, which the 0x380 mask
        // keeps. It moves the count bits 0x200/0x100 to 0x40/0x20, which the badge's 0x70 mask
        // keeps. The label bits fall outside both masks.
        val shifted = a shr 3
        val buttonChanged = shifted and 0x380 or 0x30006
        // The fifth argument is true only when label is non-null.
        Widgets.iconButton(rowScope, null, onClick, null, label != null, placeholderLambda, composer, buttonChanged, 10)
        Widgets.countBadge(count, null, composer, shifted and 0x70 or 0xc06)
        composer.r(true)
    } else {
        composer.W()
        // A skipped run hands the caller's modifier, which may be null, to the restart lambda
        // instead of the default.
        appliedModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = RestartLambdas(appliedModifier, label, count, onClick, changed, 0)
    }
}
