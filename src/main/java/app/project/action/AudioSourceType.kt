package app.project.action

import com.lanrovo.jalvomex.R

/**
 * Where the avatar's voice comes from: a speaker of the voice library, or a clone of the user's
 * voice; [label] is the option's name (the voice options' list names its items so, as
 * `voiceoptions.VoiceOption`).
 */
enum class AudioSourceType(val label: Int) {
    VoiceLibrary(R.string.ai_avatar_voice_library),
    VoiceClone(R.string.ai_avatar_voice_clone),
}
