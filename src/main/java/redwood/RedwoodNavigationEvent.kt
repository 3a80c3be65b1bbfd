package redwood

import app.toolbox.ToolType
import app.toolbox.ToolboxGroup

/**
 * What the Redwood editor's view model asks its screen to open or show
 * (RedwoodViewModel.navigationEvents, RedwoodFragment.handleRedwoodNavigationEvents).
 */
sealed class RedwoodNavigationEvent {
    /** The toolbox shows the tools of the selected item's kind. */
    data class ShowToolbox(val group: ToolboxGroup) : RedwoodNavigationEvent()

    /** A tool's panel for an item (the tool container in the bottom sheet), with its tab group. */
    data class OpenTool(val type: ToolType, val itemId: Int, val optionGroup: Int) : RedwoodNavigationEvent()

    /** The text input, for a new text (-1) or to edit one. */
    data class EditText(val itemId: Int, val text: String) : RedwoodNavigationEvent()

    /** A new layer of a kind: a picture (the picker), a text (the input), a sound (the music library), a spoken text. */
    data class AddLayer(val type: app.timeline2.LayerType) : RedwoodNavigationEvent()

    /** The picker of media to add. */
    data object AddMedia : RedwoodNavigationEvent()

    /** The watermark remover (a rewarded ad or the upgrade). */
    data object RemoveWatermark : RedwoodNavigationEvent()

    /** The watermark shows over the preview, or not. */
    data class ShowWatermark(val visible: Boolean) : RedwoodNavigationEvent()

    /** A message for the user (a string resource). */
    data class Message(val text: Int) : RedwoodNavigationEvent()

    /** The export settings close (their close, or an export asked for). */
    data object CloseExportSettings : RedwoodNavigationEvent()

    /** The quality chosen for the export needs a plan: the paywall. */
    data object ExportLocked : RedwoodNavigationEvent()

    /** The project can't be opened: the editor closes. */
    data object Close : RedwoodNavigationEvent()
}
