/*
 * Serializable navigation destination naming a history item and whether it opens as a video
 * preview.
 */
package com.lanrovo.feature.obmelio.historydetails.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class ValnoTraRoute(
    val historyItemId: Long,
    val isVideoPreview: Boolean,
)
