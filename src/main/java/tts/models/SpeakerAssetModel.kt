/*
 * Holds one speaker asset: ids, speed, text and instructions.
 */
package tts.models

data class SpeakerAssetModel(
    val id: Int,
    val speakerId: Int,
    val speed: Float,
    val text: String,
    val instructions: String
)
