/*
 * Function3 body whose branch is chosen by number: 0 draws the export status icon tinted with
 * color at Dimens.iconSize, and any other value renders export progress content under a provided
 * content color only while the model's UI state has an icon. The second argument is always the
 * Composer; the first and third are read only by the non-zero branch, as the model and the changed
 * flags.
 */
package app.ui

import app.combinators.ModifierChain
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer
import export.ExportModel
import app.export.icons.ExportIcons
import app.export.ui.ExportContent
import app.export.ui.ExportUiState
import app.locals.provide.LocalProviders
import app.material.ContentColorLocal
import app.material.IconComposable
import app.ui.layout.SizeModifiers

class AnimatedContentLambda(val color: Long, val number: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (number) {
            0 -> {
                val composer = p2 as Composer
                val icon = ExportIcons.statusIcon
                val modifier = SizeModifiers.size(ModifierChain.Default, Dimens.iconSize)
                IconComposable.Icon(438, 0, color, modifier, null, composer, icon)
            }
            else -> exportContent(
                state = p1,
                composer = p2 as Composer,
                changed = p3 as Int
            )
        }
        return Unit
    }

    private fun exportContent(state: Any?, composer: Composer, changed: Int) {
        val exportModel = state as ExportModel
        var flags = changed
        // When bits 1 and 2 are clear, the caller gave no change status, so the composer is asked
        // (by instance when bit 3 is set) and bit 2 or bit 1 is added; e.g. changed 0 with a new
        // model gives 4.
        if ((flags and 6) == 0) {
            val modelChanged = if ((flags and 8) == 0) {
                composer.changed(exportModel)
            } else {
                composer.changedInstance(exportModel)
            }
            flags = flags or (if (modelChanged) 4 else 2)
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            if ((exportModel.value() as ExportUiState).hasIcon) {
                composer.startReplaceGroup(-1139437901)
                val local = ContentColorLocal.local
                ComposeUpdater.provideValue(
                    LocalProviders.provides(color, local),
                    ExportContent.progressContent,
                    composer,
                    56
                )
            } else {
                composer.startReplaceGroup(-964345827)
            }
            // Both branches open a replace group, so this single end balances either one.
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
