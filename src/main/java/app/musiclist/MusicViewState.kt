/*
 * Pairs the displayed music items with their current loading status.
 */
package app.musiclist

import app.projects3.ProjectStatus

data class MusicViewState(val musicList: List<MusicItem>, val loader: ProjectStatus)
