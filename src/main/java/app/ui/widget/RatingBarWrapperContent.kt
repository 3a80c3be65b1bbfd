@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.widget

import kotlin.Function2
import kotlin.Function1
import androidx.compose.runtime.Composer
import app.ui.painter.Painter
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

class RatingBarWrapperContent(
    val size: Float,
    val painter: Modifier,
    val spacing: Float,
    val radius: Float,
    val layoutDirection: TextLayer,
    val activeColor: Painter,
    val inactiveColor: Painter,
    val onChange: Function1<Any?, Any?>,
    val onClick: Function1<Any?, Any?>,
    changed: Int,
    val changedBits: Int
) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Re-enters RatingBarWithLayer with the captured arguments, and p1 must be a Composer. The
        // first flag word is a fixed constant and the second comes from changedBits.
        RatingBars.RatingBarWithLayer(
            size, painter, spacing, radius, layoutDirection, activeColor, inactiveColor, onChange,
            onClick, p1 as Composer,
            updateChangedFlags(1174432817),
            updateChangedFlags(changedBits)
        )
        return Unit
    }
}
