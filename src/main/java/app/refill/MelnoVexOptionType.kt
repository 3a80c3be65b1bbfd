package app.refill

/**
 * What an option of a feature pack gives (FeaturePackOptionDto.type): AI credits, or text-to-speech
 * generations; any other type the backend sends is UNKNOWN.
 */
enum class MelnoVexOptionType(val value: String) {
    AI("ai"),
    TTS("tts"),
    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String?): MelnoVexOptionType = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
