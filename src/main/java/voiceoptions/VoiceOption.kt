package voiceoptions

import app.project.action.AudioSourceType

/** The voice options' list names the generator's voice option so (missing from the tree; the state's AudioSourceType). */
typealias VoiceOption = AudioSourceType
