package app.generation

import app.ixlevel.IxleVelScreenViewState
import app.fonts.ExportJobCoroutine
import app.myvideos.DownloadViewModel
import app.myvideos.MyVideosActionHandler
import app.options.sheet.OptionActionItem
import app.options.sheet.OptionSheetItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One callback class shared by several call sites; kind selects which one runs.
class GenerationLauncher(
    private val parent: DownloadViewModel,
    private val settings: IxleVelScreenViewState,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Each branch casts value to the type its kind expects, so a mismatched argument throws
     * ClassCastException. The result is always Unit.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val action = value as OptionActionItem
                parent.coroutineScope.launch(block = MyVideosActionHandler(action, parent, settings.selection.id, null, 0) as suspend CoroutineScope.() -> Unit)
            }
            1 -> {
                val item = value as OptionSheetItem
                parent.coroutineScope.launch(block = ExportJobCoroutine(item, parent, settings.selection.id, null, 8) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                // Any kind other than 0 or 1 lands here and expects a String. It uses the target
                // id rather than the selection id.
                val event = value as String
                parent.coroutineScope.launch(block = ExportJobCoroutine(event, parent, settings.target.id, null, 9) as suspend CoroutineScope.() -> Unit)
            }
        }
        return Unit
    }
}
