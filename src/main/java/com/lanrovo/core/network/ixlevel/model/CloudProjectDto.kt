/*
 * Holds one cloud project record for kotlinx.serialization, with id, userId and product non-null
 * and every other field nullable.
 */
package com.lanrovo.core.network.ixlevel.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings decoding fails when any key is absent.
 */
@Serializable
data class CloudProjectDto(
    val quality: String?,
    val id: Long,
    val uid: String?,
    val userId: Long,
    val templateId: Long?,
    val title: String?,
    val customTitle: String?,
    val status: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val privacy: String?,
    val userImpactedDate: String?,
    val isPremium: Boolean?,
    val templateThumbnail: String?,
    val thumbnail: String?,
    val product: String,
    val aspectRatio: String?,
    val templateThumbnailOriginalRatio: String?

) {
    /**
     * An empty companion object lets extension functions be declared on CloudProjectDto.Companion.
     */
    companion object
}
