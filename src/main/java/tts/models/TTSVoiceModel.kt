/*
 * Describes one TTS voice: display data, sample and icon strings, locale fields, and emotion and
 * premium flags.
 */
package tts.models

data class TTSVoiceModel(
    val id: Int,
    val displayName: String,
    val gender: StickerLayer,
    val voiceName: String,
    val sample: String,
    val icon: String,
    val langName: String,
    val language: String?,
    val country: String?,
    val countryName: String?,
    val hasEmotion: Boolean,
    val isPremium: Boolean
)
