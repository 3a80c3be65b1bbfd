package com.lanrovo.redwood.media

import app.media.selection.FolderData
import app.media.selection.LocalMedia

/** The device tabs' state: the media of the folder shown, those picked, and the device's folders. */
data class ViewState(
    val mediaList: List<LocalMedia>,
    val selectedMedia: List<LocalMedia>,
    val folders: List<FolderData>,
)
