/*
 * Holds the video item to select and whether only a single choice is allowed.
 */
package editor.selection

import ai.generation.VideoItem

data class ChangeSelection(val item: VideoItem, val isSingleChoice: Boolean) : AiContextType()
