package ai.generation

data class FirstAndLastFrameSupport(
    val isSupported: Boolean,
    val condition: FrameSupportCondition? = null
) {
    /**
     * Check if the specified quality supports first and last frame based on conditions
     * Only checks the condition field if one exists
     */
    fun meetsCondition(quality: Int?, videoDurationSeconds: Int?): Boolean {
        if (!isSupported) return false
        
        // Any missing part of the condition leaves support unconditional.
        val condition = condition ?: return true
        val field = condition.field ?: return true // No field means always supported
        val value = condition.value ?: return true
        
        // Exact match only: a null quality fails, and quality 720 against value 1080 gives false.
        return when (field) {
            "quality" -> quality == value
            "videoDurationSeconds" -> videoDurationSeconds == value
            else -> true // Unknown field: supported
        }
    }
}
