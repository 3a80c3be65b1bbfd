package app.editor.references

/** Voice over state. */
data class VoiceOverState(
    val url: String,
    val localUri: String?,
    val name: String?,
    val durationSeconds: Double?,
    val audioStartTime: Double,
    val hasUnknownDuration: Boolean,
    val isLoading: Boolean,
)
