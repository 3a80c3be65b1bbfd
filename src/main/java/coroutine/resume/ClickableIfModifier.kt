/*
 * Supplies a composable modifier transform that, when enabled, draws behind content with an
 * ErrorReporter built from the offset in pixels, the number 2 and the colour value; when disabled
 * it yields a bare Modifier and ignores the receiver.
 */
package coroutine.resume

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import app.layout2.ErrorReporter

class ClickableIfModifier(
    private val offsetDp: Dp,
    private val colorValue: Long,
    private val enabled: Boolean
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(p1: Modifier): Modifier {
        val density = LocalDensity.current
        val offset = with(density) { offsetDp.toPx() }

        // The result starts from a fresh Modifier, not from the receiver.
        return when {
            enabled -> Modifier.drawBehind(
                remember(offset, colorValue) {
                    ErrorReporter(
                        offset,
                        2,
                        colorValue
                    )
                }
            )
            else -> Modifier
        }
    }
}
