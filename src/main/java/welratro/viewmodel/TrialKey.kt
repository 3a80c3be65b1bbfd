package welratro.viewmodel

/** Ключ trial: текст, speakerId и refAudio. */
data class TrialKey(
    val text: String,
    val speakerId: Int?,
    val refAudio: String?,
)
