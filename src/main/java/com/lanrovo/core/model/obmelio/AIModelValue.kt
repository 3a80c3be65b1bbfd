package com.lanrovo.core.model.obmelio

import kotlinx.serialization.Serializable

/**
 * The name of the AI model that makes a video, as a request sends it (missing from the tree;
 * written from its callers, the AI video models and clips, like AIModelCodeValue beside it).
 */
@Serializable
@JvmInline
value class AIModelValue(
    val value: String
)
