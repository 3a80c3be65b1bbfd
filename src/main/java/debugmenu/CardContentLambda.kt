@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package debugmenu

import texts.HeadlineText
import visibility.VisibilitySingletons
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.material3.ColorScheme
import app.compose.lowered.MaterialThemeKt

class CardContentLambda(
    @JvmField val captured: Any?,
    @JvmField val argument: Int,
    @JvmField val id: Int,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val id = this.id
        val argument = this.argument
        val captured = this.captured
        when (id) {
            0 -> {
                val content = captured as ComposableLambda
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body is skipped when bit 0 is clear and the bits under mask 0x11 equal 16.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val defaultElevation = p1.v1_2.a
                    val colors = p1.v1_2.b((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 510)
                    p1.b2_2.a(
                        composableLambda(composer, -990451272, true, HeadlineText(argument, 1, 0.toByte())), null, null, null, null, content, colors,
                        0.0f, 0.0f, composer, 6, 414,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val scope = receiver as x.x_2
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Different group keys for null and non-null keep the two layouts in separate
                // groups. Both branches close with composer.q(false).
                if (captured == null) {
                    composer.startReplaceGroup(-1924954857)
                } else {
                    composer.startReplaceGroup(-1924954856)
                    // Forwards the captured value's changed bits together with the scope's bits
                    val flags = (((argument shr 3) and 8) shl 3) or (changed and 0xe)
                    VisibilitySingletons.content.b(scope, captured, composer, flags)
                }
                composer.endReplaceGroup()
            }
        }
    }
}
