/*
 * Draws a selectable navigation item whose colors follow the selected and enabled flags, and holds
 * four float constants. NavigationItem merges the caller's changed flags with its own checks of
 * selected and onClick. It picks container, border and content colors from the given
 * SelectableItemColors. It then wraps a node in a shaped, filled and bordered modifier that
 * becomes clickable only when onClick is non-null. The inner content goes to x.x_2.b with selected
 * as its first argument and 120-length specs. At the end, when the composer returns a scope, that
 * scope receives a NavigationItemRestart holding the resolved arguments.
 */
package app.ui

import drawing.ColorFill
import app.ui.layout.k2_2
import nodes.NodeUpdates
import app.layout2.r5_2
import app.layout2.s5_2
import theme.accent
import theme.accentContainer
import theme.accentOutline
import theme.onAccent
import app.coroutine2.r2_2

object NavigationItemStyle {
    @JvmField
    val iconSize = 26f

    @JvmField
    val labelSpacing = 6f

    @JvmField
    val strokeWidth = 1f

    @JvmField
    val cornerRadius = 20f

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun NavigationItem(
        modifier: i2.q_2,
        selected: Boolean,
        onClick: Function1<Boolean, Unit>?,
        enabled: Boolean,
        size: Float,
        colors: SelectableItemColors,
        composer: u1.o_2,
        changed: Int,
    ) {
        composer.e0(1656550885)
        // The low bits 6 are always set. When the caller left a slot at zero, the 0x30 slot gets
        // 32 if composer.h reports selected changed and 16 otherwise. Under the same condition,
        // the 0x180 slot gets 256 or 128 for onClick.
        var dirty = changed or 6
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(selected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onClick)) 256 else 128)
        }
        // 0x6C00 is always added, and 0x10000 is added too when the caller's 0x30000 bits are
        // zero. For example, changed 0 with only selected reported changed gives dirty 6|32|128 =
        // 166 and flags 0x16CA6.
        var flags = dirty or 0x6c00
        if ((0x30000 and changed) == 0) {
            flags = 0x16c00 or dirty
        }
        val itemColors: SelectableItemColors
        val itemModifier: i2.q_2
        var isEnabled = enabled
        var itemSize = size
        // Work runs unless the bits under 0x12493 equal exactly 0x12492. With flags 0x16CA6 the
        // masked value is 0x12482, so it runs.
        if (composer.T(flags and 1, (0x12493 and flags) != 74898)) {
            composer.Y()
            val emptyModifier = i2.n_2.g
            // Both branches clear the 0x70000 bits into skipFlags. Later tests read only the
            // selected and onClick slots from it.
            val skipFlags: Int
            // Both branches keep the caller's modifier, enabled state, size and colors.
            if ((changed and 1) != 0 && !composer.B()) {
                composer.W()
                itemColors = colors
                skipFlags = flags and 0x70000.inv()
                itemModifier = modifier
            } else {
                // Default colors from the color scheme. The caller's values are still used.
                val localColorScheme: r2_2 = p1.w_2.a
                val selectedContainerColor = (composer.k(localColorScheme) as p1.v_2).accent()
                val containerColor = (composer.k(localColorScheme) as p1.v_2).accentContainer()
                val selectedBorderColor = (composer.k(localColorScheme) as p1.v_2).accentOutline()
                val borderColor = (composer.k(localColorScheme) as p1.v_2).accentOutline()
                val contentColor = (composer.k(localColorScheme) as p1.v_2).onAccent()
                val disabledSelectedContainerColor =
                    p2.s_2.b(0.38f, (composer.k(localColorScheme) as p1.v_2).accent())
                val disabledContainerColor =
                    p2.s_2.b(0.38f, (composer.k(localColorScheme) as p1.v_2).accentContainer())
                val disabledBorderColor =
                    p2.s_2.b(0.38f, (composer.k(localColorScheme) as p1.v_2).accentOutline())
                val disabledContentColor =
                    p2.s_2.b(0.38f, (composer.k(localColorScheme) as p1.v_2).onAccent())
                val defaultColors = SelectableItemColors(
                    selectedContainerColor,
                    containerColor,
                    selectedBorderColor,
                    borderColor,
                    contentColor,
                    disabledSelectedContainerColor,
                    disabledContainerColor,
                    disabledBorderColor,
                    disabledContentColor,
                )
                itemColors = colors
                // The caller's size is kept.
                itemSize = size
                skipFlags = flags and 0x70000.inv()
                itemModifier = modifier
                isEnabled = enabled
            }
            composer.s()
            // The shape is built from labelSpacing (6). The same shape is passed both to m2.g_2.b
            // and to the border call.
            val shape: r0.e_2 = r0.f_2.a(labelSpacing)
            val remembered = composer.O()
            val empty: u1.e_2 = u1.k.a
            // A stored value is reused unless it is the u1.k.a sentinel, in which case a0.w_2.f
            // supplies one.
            val interactionSource = (if (remembered === empty) a0.w_2.f(composer) else remembered) as g0.l
            // A disabled and selected item gets disabledSelectedContainerColor. A disabled
            // unselected item gets disabledContainerColor. Enabled items use
            // selectedContainerColor or containerColor depending on selected.
            val containerColor: Long = if (!isEnabled && selected) {
                itemColors.disabledSelectedContainerColor
            } else if (!isEnabled) {
                itemColors.disabledContainerColor
            } else if (selected) {
                itemColors.selectedContainerColor
            } else {
                itemColors.containerColor
            }
            // Disabled items ignore selection for the border. The content color depends only on
            // enabled.
            val borderColor: Long = if (!isEnabled) {
                itemColors.disabledBorderColor
            } else {
                if (selected) itemColors.selectedBorderColor else itemColors.borderColor
            }
            val contentColor: Long = if (!isEnabled) itemColors.disabledContentColor else itemColors.contentColor
            val sizedModifier = m2.g_2.b(k2_2.j(itemModifier, itemSize), shape)
            val colorChanged = composer.f(containerColor)
            var drawBackground = composer.O()
            // The ColorFill is rebuilt only when containerColor changed or the stored value is
            // u1.k.a. Toggling selection therefore rebuilds it only if the resulting color
            // differs.
            if (colorChanged || drawBackground === empty) {
                drawBackground = ColorFill(containerColor, 1)
                composer.n0(drawBackground)
            }
            val borderedModifier = a0.x_2.i(
                m2.g_2.d(sizedModifier, drawBackground as Function1<Any?, Unit>),
                strokeWidth,
                borderColor,
                shape
            )
            val clickModifier: i2.q_2
            if (onClick != null) {
                composer.c0(1134234928)
                val indication: s5_2 = r5_2.a(0.0f, 6, 0L, true)
                // Bits 0x380 equal 256 when the onClick slot reports a change, and bits 0x70 equal
                // 32 for selected. Either one rebuilds the ToggleCallback, which captures the
                // current selected value.
                val invalid = ((skipFlags and 0x380) == 256) or ((skipFlags and 0x70) == 32)
                var toggle = composer.O()
                if (invalid || toggle === empty) {
                    toggle = ToggleCallback(0, onClick, selected)
                    composer.n0(toggle)
                }
                clickModifier = a0.x_2.l(
                    emptyModifier,
                    interactionSource,
                    indication,
                    isEnabled,
                    null,
                    toggle as Function0<Unit>,
                    24
                )
                composer.r(false)
            } else {
                clickModifier = emptyModifier
                // With no onClick the modifier stays empty. A c0/r(false) pair still runs, under a
                // different key than the clickable path.
                composer.c0(-1487424883)
                composer.r(false)
            }
            val boxModifier = borderedModifier.x(clickModifier)
            val measurePolicy: h3.v0_2 = i0.s_2.d(i2.d_2.K, false)
            // Emits the node in a fixed sequence: g0, then l or q0 depending on composer.S, then
            // the E updates, then the content, and r(true) last.
            val compositeKeyHash = composer.T.hashCode()
            val compositionLocalMap = composer.m()
            val materialized = i2.a_2.c(boxModifier, composer)
            val factory = j3.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(factory)
            } else {
                composer.q0()
            }
            u1.p_2.E(measurePolicy, composer, j3.g_2.f)
            u1.p_2.E(compositionLocalMap, composer, j3.g_2.e)
            val setCompositeKeyHash = j3.g_2.g
            if (composer.S || composer.O() != compositeKeyHash) {
                NodeUpdates.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            u1.p_2.E(materialized, composer, j3.g_2.d)
            // Selected content fades and scales in and out around the center.
            val enterTransition = x.n0_2.d(y.d_2.r(120, 0, null, 6), 6)
            val scaleSpec = y.d_2.r(120, 0, null, 6)
            val transformOrigin = p2.r0_2.b
            // Shifting skipFlags right by 3 moves the selected slot into the 0xe bits. For
            // example, 32 becomes 4, making the flag 0x30D84.
            x.x_2.b(
                selected,
                null,
                enterTransition,
                x.t0_2(x.c1_2(null, null, null, x.x0_2(0.0f, transformOrigin, scaleSpec), null, 119)),
                null,
                c2.f_2.d(484166983, TintedContent(contentColor, 0), composer),
                composer,
                ((skipFlags shr 3) and 0xe) or 0x30d80,
                18
            )
            composer.r(true)
        } else {
            composer.W()
            itemModifier = modifier
            itemColors = colors
        }
        // The restart object receives the original changed value rather than the merged flags. It
        // also gets the enabled state, size, colors and modifier resolved above.
        val scope = composer.t()
        if (scope != null) {
            scope.d = NavigationItemRestart(itemModifier, selected, onClick, isEnabled, itemSize, itemColors, changed)
        }
    }
}
