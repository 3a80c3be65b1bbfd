/*
 * Draws a list of filter options, one per FilterEvent entry, where each item shows a ring
 * indicator and a label and reports its entry through the caller's callback. drawOptionList loops
 * over the entries, caches one click lambda per entry and calls paintOption. paintOption builds
 * the bordered clickable item and calls paint for the ring, which gets an inner dot when selected.
 * Each function folds per-parameter flags into a dirty Int, renders only when composer.T returns
 * true for its low bit and masked comparison, and finally stores a restart lambda built from its
 * original arguments.
 */
@file:JvmName("OptionComposablesKt")

package app.ui.lambdas

import app.dispatch.x_2
import android.view.View
import app.favorites.frame.FilterEvent
import app.ui.modifiers.withClick
import app.ui.restart.OptionItemRestartLambda
import app.ui.theme.optionBackgroundColor
import app.ui.theme.optionTextStyle
import app.ui.theme.selectedColor
import app.ui.theme.selectedTextColor
import app.ui.theme.unselectedColor
import dp.resolveString
import app.ui.layout.f2_2
import app.ui.layout.k2_2
import app.ui.layout.s_2
import app.ui.compose4.s0_2
import k3.l0_2
import app.layout2.ga_2
import app.layout2.v_2
import app.layout2.w_2
import app.layout2.wa_2
import app.layout2.xa_2
import app.color.y_2
import app.coroutine2.p_2

/**
 * Shape argument for each option's border in paintOption; the later clip uses r0.f_2.a(8f)
 * instead.
 */
val itemBackground: r0.e_2 = r0.f_2.a(12f)

/**
 * Passed with the caller's modifier to k2_2.b as the first step of every option item's modifier.
 */
val selection: Float = 60f

fun paint(
    modifier: i2.q_2?,
    selected: Boolean,
    composer: u1.o_2,
    changed: Int,
) {
    // dirty carries bits 6 whatever changed holds, so modifier never takes part in the check; the
    // selected flags are filled in only when the caller left bits 0x30 clear.
    composer.e0(-180646163)
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.h(selected)) 32 else 16
    }
    var restartModifier = modifier
    // Example: changed 0 and a false composer.h(selected) give dirty 22, and 22 and 0x13 is 18, so
    // the flag is false; a true result gives 38, which masks to 2, so the flag is true.
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val color: Long
        if (selected) {
            composer.c0(-1802266671)
            color = (composer.k(w_2.a) as v_2).selectedColor()
        } else {
            composer.c0(-1802265519)
            color = (composer.k(w_2.a) as v_2).unselectedColor()
        }
        composer.r(false)
        val companion = i2.n_2.g
        val sized = k2_2.j(companion, 20f)
        val circle = r0.f_2.a
        val ring = x_2.i(m2.g_2.b(sized, circle), 2f, color, circle)
        val measurePolicy = s_2.d(i2.d_2.K, false)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = i2.a_2.c(ring, composer)
        val constructor = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        if (selected) {
            composer.c0(1216108069)
            // Inner dot of the selected indicator.
            s_2.a(x_2.h(m2.g_2.b(k2_2.j(companion, 10f), circle), color, y_2.b), composer, 0)
        } else {
            composer.c0(1212040187)
        }
        composer.r(false)
        composer.r(true)
        // After rendering, the restart lambda gets companion rather than the caller's modifier;
        // when skipped, the original modifier is kept.
        restartModifier = companion
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        // The restart lambda receives the original changed, not dirty, so a rerun recomputes the
        // selected flags itself.
        scope.d = IndicatorRestartLambda(restartModifier, selected, changed, 0)
    }
}

fun paintOption(
    modifier: i2.q_2,
    option: FilterEvent,
    selected: Boolean,
    onClick: () -> Unit,
    composer: u1.o_2,
    changed: Int,
) {
    composer.e0(100256245)
    // Each parameter adds one of two flags, the higher one when its composer call returns true: 4
    // or 2 for modifier, 32 or 16 for the option ordinal, 256 or 128 for selected, 2048 or 1024
    // for onClick.
    val dirty = changed or (if (composer.g(modifier)) 4 else 2) or (if (composer.e(option.ordinal)) 32 else 16) or
        (if (composer.h(selected)) 256 else 128) or (if (composer.i(onClick)) 2048 else 1024)
    // 0x493 is 1171; with changed 0 and all four calls false, dirty is 2+16+128+1024 = 1170, so
    // the flag is false and only composer.W() runs.
    if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val view = composer.k(l0_2.f) as View
        val sized = k2_2.b(modifier, selection)
        val borderWidth = 2f
        val borderColor: Long
        if (selected) {
            composer.c0(1856983033)
            borderColor = (composer.k(w_2.a) as v_2).selectedColor()
            composer.r(false)
        } else {
            composer.c0(1856983552)
            composer.r(false)
            // Unselected items take p2.s_2.h as border color, read after the group has closed.
            borderColor = p2.s_2.h
        }
        val clipped = m2.g_2.b(i0.c_2.D(x_2.i(sized, borderWidth, borderColor, itemBackground), 4f), r0.f_2.a(8f))
        val colorSchemeLocal = w_2.a
        val background = x_2.h(clipped, (composer.k(colorSchemeLocal) as v_2).optionBackgroundColor(), y_2.b)
        // The item click lambda is rebuilt when selected is flagged 256, the view changes, or
        // onClick is flagged 2048.
        val invalid = ((dirty and 0x380) == 256) or composer.i(view) or ((dirty and 0x1c00) == 2048)
        var onItemClick = composer.O()
        if (invalid || onItemClick === u1.k.a) {
            onItemClick = OptionClickLambda(selected, view, onClick, 0)
            composer.n0(onItemClick)
        }
        val clickable = withClick(7, background, onItemClick as () -> Unit, false)
        val spacing = 12f
        val padded = i0.c_2.F(clickable, spacing, 0.0f, 2)
        val verticalAlignment = i2.d_2.Q
        val measurePolicy = f2_2.a(i0.l.g(spacing), verticalAlignment, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = i2.a_2.c(padded, composer)
        val constructor = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        // Shifting dirty right by 3 moves the selected flags 128 or 256 to 16 or 32, masked into
        // paint's 0x30 slot; e.g. 256 becomes 32, so paint skips its own check of selected.
        paint(null, selected, composer, (dirty shr 3) and 0x70)
        if (!(1.0f > 0.0)) {
            j0.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = i0.m1(1.0f, true)
        val label = resolveString(option.label, composer)
        val textStyle = (composer.k(xa_2.a) as wa_2).optionTextStyle()
        val textColor: Long
        if (selected) {
            composer.c0(-1541480482)
            textColor = (composer.k(colorSchemeLocal) as v_2).selectedTextColor()
        } else {
            composer.c0(-1541479299)
            textColor = (composer.k(colorSchemeLocal) as v_2).unselectedColor()
        }
        composer.r(false)
        val minFontSize = s0_2.r(10.5)
        val maxFontSize = s0_2.s(14)
        val stepSize = s0_2.r(0.5)
        ga_2.b(
            label, weight, textColor, s0.f_2(minFontSize, maxFontSize, stepSize), 0L, null, null, 0L, null, f4.k(5), 0L,
            0, false, 2, 0, textStyle, composer, 0, 24576, 113648,
        )
        composer.r(true)
    } else {
        composer.W()
    }
    val scope = composer.t()
    if (scope != null) {
        // The restart lambda gets the original arguments and changed, so a rerun recomputes every
        // dirty flag.
        scope.d = OptionItemRestartLambda(modifier, option, selected, onClick, changed, 2)
    }
}

fun drawOptionList(
    modifier: i2.q_2,
    selected: FilterEvent,
    onOptionSelected: (FilterEvent) -> Unit,
    composer: u1.o_2,
    changed: Int,
) {
    composer.e0(558832140)
    // Bits 6 are set whatever changed holds, so modifier never takes part in the check; selected
    // adds 32 or 16 and onOptionSelected adds 256 or 128, each only if the caller left that slot
    // clear.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.e(selected.ordinal)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.i(onOptionSelected)) 256 else 128
    }
    val restartModifier: i2.q_2
    // 0x93 is 147; changed 0 with both calls false gives dirty 6|16|128 = 150, and 150 and 147 is
    // 146, so the flag is false.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // The row is built from k2_2.a, not from the modifier argument.
        val rowModifier = i0.c_2.F(k2_2.a, 16f, 0.0f, 2)
        val measurePolicy = f2_2.a(i0.l.g(12f), i2.d_2.P, composer, 6)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.m()
        val materialized = i2.a_2.c(rowModifier, composer)
        val constructor = j3.g_2.b
        composer.g0()
        if (composer.S) {
            composer.l(constructor)
        } else {
            composer.q0()
        }
        p_2.E(measurePolicy, composer, j3.g_2.f)
        p_2.E(localMap, composer, j3.g_2.e)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(materialized, composer, j3.g_2.d)
        composer.c0(495027012)
        // One item per FilterEvent entry in declaration order; isSelected is true only for the
        // entry equal to selected.
        for (next in FilterEvent.entries) {
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = i0.m1(1.0f, true)
            val isSelected = next == selected
            // Each entry's click lambda is rebuilt when onOptionSelected is flagged 256 or
            // composer.e(next.ordinal) is true, and otherwise the cached one is reused.
            val invalid = ((dirty and 0x380) == 256) or composer.e(next.ordinal)
            var onClick = composer.O()
            if (invalid || onClick === u1.k.a) {
                onClick = { onOptionSelected(next) }
                composer.n0(onClick)
            }
            // Passing changed 0 makes paintOption compute all four of its flags itself.
            paintOption(weight, next, isSelected, onClick as () -> Unit, composer, 0)
        }
        composer.r(false)
        composer.r(true)
        // A rendered list restarts with companion as modifier; a skipped one keeps the caller's.
        restartModifier = i2.n_2.g
    } else {
        composer.W()
        restartModifier = modifier
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = OptionListRestartLambda(restartModifier, selected, onOptionSelected, changed, 1)
    }
}
