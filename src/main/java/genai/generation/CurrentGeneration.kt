/*
 * Holds the hash and optional story type of the generation being followed.
 */
package genai.generation

import app.genai.StoryType

data class CurrentGeneration(
    val hash: String,
    val storyType: StoryType?,
)
