package ui

import videopreview.VideoPreview

/**
 * Action carrying the preview video's path and whether swiping is offered.
 */
data class SetVideoPreview(val preview: VideoPreview) : TemplatesDetailScreenPageAction()
