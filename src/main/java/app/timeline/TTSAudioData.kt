/*
 * Text-to-speech input pairing a speaker id with text, speed and an instruction.
 */
package app.timeline

data class TTSAudioData(
    val speakerId: Int,
    val text: String,
    val speed: Float,
    val instruction: String,
)
