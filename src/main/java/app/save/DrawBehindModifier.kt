package app.save

import kotlin.Function3
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.draw.drawBehind

/**
 * Draws a line behind the content along its bottom edge, only while enabled is true.
 */
class DrawBehindModifier(
    private val sizeDp: Float,
    private val color: Long,
    private val enabled: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        // Each b0 group is closed by a matching q(false), in both branches and again at the end.
        composer.startReplaceGroup(1412248424)
        val density = composer.consume(LocalDensity) as Density
        val sizePx = density.j0(sizeDp)
        var drawModifier: Modifier = Modifier
        if (enabled) {
            composer.startReplaceGroup(-1206696853)
            // both inputs are always compared, so no short-circuit here
            val changed = composer.changed(sizePx) or composer.changed(color)
            var drawer = composer.rememberedValue()
            // A new drawer is built only when size or color changed or the remembered slot still
            // holds k.a; otherwise the stored drawer is reused.
            if (changed || drawer == Composer.Empty) {
                // Mode 0 selects the bottom-line branch of GradientLineDrawer.
                drawer = GradientLineDrawer(sizePx, 0, color)
                composer.updateRememberedValue(drawer)
            }
            drawModifier = drawModifier.drawBehind(drawer as Function1<Any?, Any?>)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1206368160)
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()

        return drawModifier
    }
}
