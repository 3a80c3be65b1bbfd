package app.network2

/**
 * The kind of an audio item of a project: a music or sound track, a text-to-speech voice, or a
 * recorded voice-over (TemplateAudio.toMediaType maps the project data's audio types to these).
 */
enum class AudioType {
    Audio,
    TextToSpeech,
    Voiceover,
}
