/*
 * Serializable navigation destination carrying how many images the customize screen needs.
 */
package com.lanrovo.feature.mivovia.aiimage.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class AIImageCustomizeRoute(val requiredImagesCount: Int)
