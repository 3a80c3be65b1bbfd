@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.gartevia

import app.ui.LoadingStars
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.foundation.border

/**
 * mKind picks the body: 1 returns a modifier, 0 and any other value return Unit.
 */
class ComposeLambda(val `$anim`: Boolean, val mKind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (mKind) {
            0 -> {
                val composer = second as Composer
                val changed = third as Int
                // Passes the low bit of changed, and whether bits 0x11 differ from exactly 16 (bit
                // 4 set, bit 0 clear).
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The flag is passed inverted.
                    LoadingStars.Content(Modifier.padding(3f.dp).then(Modifier.fillMaxSize()), null, !`$anim`, composer, 3078)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                // Opened here and matched by the r(false) after the modifier is built.
                composer.startReplaceGroup(-329440236)
                val borderWidth = 2f
                val shape = RoundedCornerShape(12f.dp)
                val borderColor: Long
                // Each branch pairs its own c0 key with r(false), so both paths leave the same
                // nesting. The color lookup only happens when the flag is set.
                if (`$anim`) {
                    composer.startReplaceGroup(1235517563)
                    borderColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).primary.value.toLong()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1235518175)
                    composer.endReplaceGroup()
                    borderColor = Color.Unspecified.value.toLong()
                }
                // Border is 2 wide with a 12 corner shape, then 4 more is applied outside it.
                val result = (modifier.border(borderWidth.dp, Color(borderColor.toULong()), shape)).padding(4f.dp)
                composer.endReplaceGroup()
                return result
            }
            else -> {
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // When the flag is clear, the branch opens and closes an empty group and draws
                    // nothing.
                    if (`$anim`) {
                        composer.startReplaceGroup(-1279876009)
                        val modifier = Modifier.size(8f.dp)
                        val colorSchemeLocal = MaterialTheme
                        p1.h_2.a(
                            modifier,
                            (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onTertiary.value.toLong(),
                            (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onTertiary.value.toLong(),
                            composer,
                            6,
                        )
                    } else {
                        composer.startReplaceGroup(-1022909783)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
