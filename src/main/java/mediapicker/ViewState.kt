/*
 * Holds everything one render of the picker or search screen needs.
 */
package mediapicker

import app.media.MediaFile

data class ViewState(
    val isSignedIn: Boolean,
    val loadingState: LoadingState,
    val preparedMediaFileData: List<MediaFile>,
    val itemList: ArrayList<MediaFile>?,
    val selectedTab: PickerTab,
    val showTabs: Boolean,
    val haveAnySelectedItems: Boolean,
)
