package app.editor3

import app.account2.ItemEffect

// Represents the state of an audio track in the editor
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
    val type: ItemEffect
)
