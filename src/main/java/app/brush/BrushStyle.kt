/*
 * Brush properties backed by a shader brush and an alpha, whose color is always Color.Unspecified.
 */
package app.brush

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

internal data class BrushStyle(
    override val value: ShaderBrush,
    override val alpha: Float,
) : BrushProperties {
    override val color: Color
        get() = Color.Unspecified
}
