package app.project.action

/** Where the avatar's voice comes from: a speaker of the voice library, or a clone of the user's voice. */
enum class AudioSourceType { VoiceLibrary, VoiceClone }
