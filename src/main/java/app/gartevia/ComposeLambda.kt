@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.gartevia

import app.dispatch.x_2
import app.ui.LoadingStars
import app.layout2.v_2
import app.layout2.w_2
import app.color.s_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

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
                val shape = r0.f_2.a(12f)
                val borderColor: Long
                // Each branch pairs its own c0 key with r(false), so both paths leave the same
                // nesting. The color lookup only happens when the flag is set.
                if (`$anim`) {
                    composer.startReplaceGroup(1235517563)
                    borderColor = (composer.consume(w_2.a) as v_2).a
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1235518175)
                    composer.endReplaceGroup()
                    borderColor = s_2.h
                }
                // Border is 2 wide with a 12 corner shape, then 4 more is applied outside it.
                val result = (x_2.i(modifier, borderWidth, borderColor, shape)).padding(4f.dp)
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
                        val colorSchemeLocal = w_2.a
                        p1.h_2.a(
                            modifier,
                            (composer.consume(colorSchemeLocal) as v_2).k,
                            (composer.consume(colorSchemeLocal) as v_2).k,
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
