/*
 * Provides two composable lambda bodies chosen by caseIndex. Case 0 forwards content to a shared
 * visibility renderer inside a replace group. The other case wraps content in a themed card whose
 * header is ProgressCardContent case 5, with stateBits as its string resource id.
 */
package app.ui

import contents.VisibilityContents
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.ColumnContentScope
import material.CardStyles
import material.Cards
import material.ColorLocals
import app.layout2.ColorScheme
import app.coroutine2.Composer
import visibility.VisibilityScope

class VisibilityContent(
    @JvmField val content: Any?,
    @JvmField val stateBits: Int,
    @JvmField val caseIndex: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope = p1 as VisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The two group keys differ, so null and non-null content occupy separate groups;
                // composer.end(false) closes whichever one was started.
                if (content == null) {
                    composer.startReplaceGroup(-1924954857)
                } else {
                    composer.startReplaceGroup(-1924954856)
                    // Forward the content's changed bits together with the scope's bits
                    val flags: Int = (((stateBits shr 3) and 8) shl 3) or (changed and 0xe)
                    VisibilityContents.content.render(scope, content, composer, flags)
                }
                composer.end(false)
                return Unit
            }
            else -> {
                val block = content as ComposableBlock?
                p1 as ColumnContentScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val elevation = CardStyles.defaultElevation
                    val colors = CardStyles.colors(
                        (composer.consume(ColorLocals.localColors) as ColorScheme).cardColor, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, composer, 510
                    )
                    // The header block is wrapped by ComposableBlocks.block under a fixed key;
                    // block, the card body, may be null.
                    Cards.card(
                        ComposableBlocks.block(-990451272, ProgressCardContent(stateBits, 5), composer), null, null,
                        null, null, block, colors, 0f, 0f, composer, 6, 414
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
