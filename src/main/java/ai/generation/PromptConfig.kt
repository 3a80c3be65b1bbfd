/*
 * Prompt length rule: either unlimited or capped at a nullable character count.
 */
package ai.generation

data class PromptConfig(
    val isUnlimited: Boolean,
    val maxCharacters: Int?,
)
