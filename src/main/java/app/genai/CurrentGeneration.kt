package app.genai

import app.genai2.StoryType

/**
 * hash is matched against genMivoViaHash of tracked updates; storyType may be null.
 */
data class CurrentGeneration(
    val hash: String,
    val storyType: StoryType?,
)
