@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.scene.ui

import app.editor.state.PreviewActions
import app.ui.content2.Screen
import app.ui.labels.EntryLabel
import app.ui.layout.u0_2
import app.layout2.q5_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.MaterialThemeKt
import androidx.compose.foundation.clickable

/**
 * Which body runs depends on kind. The two constructors differ only in argument order and in
 * whether kind is fixed at 0.
 */
class ContentLambda : Function3<Any?, Any?, Any?, Any?> {

    val kind: Int

    val selected: Screen

    val onSelect: Function1<Screen, Unit>

    constructor(selected: Screen, onSelect: Function1<Screen, Unit>) {
        this.kind = 0
        this.selected = selected
        this.onSelect = onSelect
    }

    /**
     * The card body builds this with kind 2 for its row content. Any kind other than 0 or 1
     * reaches the chip branch.
     */
    constructor(onSelect: Function1<Screen, Unit>, selected: Screen, kind: Int) {
        this.kind = kind
        this.onSelect = onSelect
        this.selected = selected
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                // AnimatedVisibility content
                val composer = composerArg as Composer
                ScreenSelector.content(null, selected, onSelect, composer, 0)
                return Unit
            }

            1 -> {
                // Card content: the entries laid out in a FlowRow
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The card is skipped only when the composer allows it. Otherwise the FlowRow is
                // emitted with this class again as its content.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    i0.c_2.b(
                        Modifier.padding(3.dp), Arrangement.spacedBy(4.dp), null, null, 3, 0,
                        composableLambda(composer, 156532858, true, ContentLambda(onSelect, selected, 2)), composer, 1597494, 44,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // FlowRow content: one clickable chip per entry, highlighted when it is the selected one
                val flowRowScope = scope as u0_2
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // If the caller left these change bits unset, they are filled in from composer.g
                // on the scope: 4 when it returns true, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(flowRowScope)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    for (entry in Screen.entries) {
                        val weighted = flowRowScope.b(Modifier, 1.0f, true)
                        val callback = this.onSelect
                        // A new click handler is built only when the callback or the entry ordinal
                        // differs, or when the slot still holds k.a. Otherwise the cached one is
                        // reused across recompositions.
                        val invalid = composer.changed(callback) or composer.changed(entry.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = PreviewActions(callback, 16, entry)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickable = weighted.clickable(onClick = onClick as Function0<Unit>)
                        val corner = CornerSize(6)
                        val shape = RoundedCornerShape(corner, corner, corner, corner)
                        val color: Long
                        // Each branch passes its own key to c0, and the r(false) call after both
                        // runs on either path.
                        if (selected == entry) {
                            composer.startReplaceGroup(-1699954353)
                            color = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimaryContainer.value.toLong()
                        } else {
                            composer.startReplaceGroup(-1699952757)
                            color = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong()
                        }
                        composer.endReplaceGroup()
                        q5_2.b(
                            clickable, shape, q5_2.s(color, 0L, 0L, composer, 0, 14), null, null,
                            composableLambda(composer, 1962478191, true, EntryLabel(19, entry)), composer, 196608, 24,
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
