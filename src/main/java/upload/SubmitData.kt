package upload

/**
 * The AI video generator's prompt once analysed (missing from the tree; written from
 * `SubmitMivoViaAction`, which hands it to the screen in `PromptAnalyzed`): the prompt, whether its
 * script is to be enhanced, and the recommended topic it is, when it is one.
 */
data class SubmitData(
    val prompt: String,
    val enhanceScript: Boolean,
    val recommendedTopicId: Long?,
)
