/*
 * Holds a prompt id and how many images it requires.
 */
package com.lanrovo.core.network.mivovia.model

import kotlinx.serialization.Serializable

@Serializable
data class PreprocessPromptDto(
    val id: Long,
    val requiredImagesCount: Int
)
