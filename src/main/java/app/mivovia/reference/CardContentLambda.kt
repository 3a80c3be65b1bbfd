@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.mivovia.reference

import app.coroutine.x_2
import p2.h_2
import p2.k
import unnamed.AddIcon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.geometry.Size

// Kind 0 draws the add icon centred in a card of [size]; kinds 1 and 2 build the
// parts of a shape left and right of the x position [size].
class CardContentLambda(
    val kind: Int,
    val size: Float,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val iconSize = 32f
                    // Centres the 32-unit icon in the card. With the default size of 80, the
                    // offset is (80 - 32) / 2 = 24 on each side.
                    val offset = (this.size - iconSize) / 2
                    val modifier = (Modifier.padding(offset.dp)).size(iconSize.dp)
                    val icon = AddIcon.get()
                    val tint = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).inverseSurface.value.toLong()
                    x_2.d(icon, null, modifier, k(tint, 5), composer, 48, 56)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val pathBuilder = p1 as h_2
                val packedSize = p2 as Size
                // Kind 1 traces the rectangle from x 0 to size over the full height. Kind 2 traces
                // the rest, from size to the width. Together they split the area at size.
                pathBuilder.g(0.0f, 0.0f)
                pathBuilder.f(this.size, 0.0f)
                // The low 32 bits of packedSize.a are read as Float bits for the height. Kind 2
                // also reads the high 32 bits as the width.
                pathBuilder.f(this.size, Float.fromBits((packedSize.packedValue and 0xffffffffL).toInt()))
                pathBuilder.f(0.0f, Float.fromBits((packedSize.packedValue and 0xffffffffL).toInt()))
                pathBuilder.d()
            }
            else -> {
                val pathBuilder = p1 as h_2
                val packedSize = p2 as Size
                pathBuilder.g(this.size, 0.0f)
                pathBuilder.f(Float.fromBits((packedSize.packedValue shr 32).toInt()), 0.0f)
                val packed = packedSize.packedValue
                val width = Float.fromBits((packed shr 32).toInt())
                val heightBits = (packed and 0xffffffffL).toInt()
                pathBuilder.f(width, Float.fromBits(heightBits))
                pathBuilder.f(this.size, Float.fromBits(heightBits))
                pathBuilder.d()
            }
        }
        // Kinds 1 and 2 fall through to here. Kind 0 has already returned.
        return Unit
    }
}
