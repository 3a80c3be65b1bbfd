/*
 * Carries one style record for kotlinx.serialization: a required Long id and nullable name and URL
 * strings.
 */
package com.lanrovo.core.network.obmelio.model

import kotlinx.serialization.Serializable

/**
 * These nullable fields have no defaults, so by default each key must be present when decoding.
 */
@Serializable
data class AIStyleDto(
  val id: Long,
  val landscapeUrl: String?,
  val name: String?,
  val previewUrl: String?,
  val squarePreviewUrl: String?,
  val thumbnailUrl: String?,
)
