package app.prompt.model

/** A topic the AI video generator recommends (missing from the tree; written from `MivoViaRepository`, which makes one of each `RecommendedTopicDto`). */
data class RecommendedTopic(val id: Long, val topic: String)
