/*
 * Serializable navigation route for the music library, defaulting to music selection mode with no
 * preferred first tab.
 */
package com.lanrovo.musiclibrary.screen.navigation

import com.lanrovo.musiclibrary.library.AudioSelectionMode
import com.lanrovo.musiclibrary.library.MusicType
import kotlinx.serialization.Serializable

@Serializable
data class MusicLibraryRoute(
    val mode: AudioSelectionMode = AudioSelectionMode.Music,
    val preferredFirstTab: MusicType? = null
)
