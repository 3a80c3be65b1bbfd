/*
 * Immutable record of one audio entry: ids, path, title, project and media timing, volume and
 * AudioType.
 */
package app.editor8

import app.network2.AudioType

data class VEditorMultilineAudio(
    val id: String,
    val assetId: Int,
    val mediaPath: String,
    val title: String,
    val duration: Double,
    val projectStart: Double,
    val mediaStart: Double,
    val mediaDuration: Double,
    val volume: Int,
    val type: AudioType
)
