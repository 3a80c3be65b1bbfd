/*
 * Lists audio track kinds, with a lookup from each constant's exact name.
 */
package app.editor2

enum class AudioType {

    MUSIC,

    VOICEOVER,

    TTS;

    companion object {
        val MAP: Map<String, AudioType> = AudioType.entries.associateBy(AudioType::name)
    }
}
