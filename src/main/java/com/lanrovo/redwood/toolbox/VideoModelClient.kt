package com.lanrovo.redwood.toolbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.toolbox.ToolItem
import redwood.RedwoodSession

/**
 * The tool panels' shared model (ToolContainerFragment's, and the editor's): which tool's panel is
 * open ([selectedTool]; the toolbox marks it, and with none the panel's sheet goes) and its closing.
 * Closed with OK the panel's edits stay; with RESET the timeline goes back to how it was when the
 * panel opened (RedwoodSession.openToolPanel), as one more step in the history. Either way the
 * panel's sheet closes.
 */
class VideoModelClient(private val session: RedwoodSession) : ViewModel() {
    val selectedTool: LiveData<ToolItem?> get() = session.openTool

    fun closeTool(action: FormController) {
        val manager = session.timelineManager
        val before = session.timelineAtToolOpen
        if (action == FormController.RESET && before != null) {
            manager.update(before)
        } else {
            // The panel's edits made on the items themselves (a volume, a fade) become a step.
            manager.update(manager.timeline)
        }
        manager.notifyChanged()
        session.timelineAtToolOpen = null
        session.openTool.value = null
        // The panel's sheet goes (the editor's screen removes the tool container).
        session.events.value = redwood.CloseTool
    }
}
