package listeners

import app.toolbox.ToolItem

/** Told which tool of the toolbox was tapped (ToolboxView). */
fun interface ItemClickListener {
    fun onToolbarButtonClicked(item: ToolItem)
}
