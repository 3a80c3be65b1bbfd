/*
 * Snapshot of the music list, its loading status, list type and emptiness flag.
 */
package app.music

import app.network2.ProjectStatus

data class MusicLibraryViewState(val musicList: ArrayList<MusicItem>,
    val loader: ProjectStatus,
    val type: MusicListType,
    val wholeListIsNotEmpty: Boolean
)
