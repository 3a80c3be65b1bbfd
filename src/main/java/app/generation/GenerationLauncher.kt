/*
 * Acts as an (Any?) -> Any callback on a DownloadViewModel. Each kind casts the value to its own
 * type and passes a0_2.A the parent's coroutine scope, a coroutine object and 3. Kind 0 builds a
 * MyVideosActionHandler and kind 1 builds an ExportJobCoroutine with 8, and both use the selection
 * id. Any other kind builds an ExportJobCoroutine with 9.
 */
package app.generation

import app.ixlevel.IxleVelScreenViewState
import app.fonts.ExportJobCoroutine
import app.myvideos.DownloadViewModel
import app.myvideos.MyVideosActionHandler
import app.options.sheet.OptionActionItem
import app.options.sheet.OptionSheetItem
import mi0.a0_2

// One callback class shared by several call sites; kind selects which one runs.
class GenerationLauncher(
    private val parent: DownloadViewModel,
    private val settings: IxleVelScreenViewState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val action = value as OptionActionItem
                a0_2.A(
                    parent.coroutineScope, null, null,
                    MyVideosActionHandler(action, parent, settings.selection.id, null, 0),
                    3,
                )
            }
            1 -> {
                val item = value as OptionSheetItem
                a0_2.A(
                    parent.coroutineScope, null, null,
                    ExportJobCoroutine(item, parent, settings.selection.id, null, 8),
                    3,
                )
            }
            else -> {
                // This branch passes settings.target.id, not the selection id that the other two
                // branches use.
                val event = value as String
                a0_2.A(
                    parent.coroutineScope, null, null,
                    ExportJobCoroutine(event, parent, settings.target.id, null, 9),
                    3,
                )
            }
        }
        return Unit
    }
}
