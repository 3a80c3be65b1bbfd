/*
 * Serializable progress event for a generating video story; every field defaults to null, so a
 * payload may carry any subset.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class GeneratingVideoStoryEvent(
    val genMivoViaHash: String? = null,
    val state: String? = null,
    val percent: Int? = null,
    val videoId: Long? = null,
    val solneVikId: Long? = null,
    val title: String? = null,
    val scenarioTitle: String? = null,
) {
    /**
     * Uses scenarioTitle only when title is null, so an empty title is still returned.
     */
    val displayTitle: String?
        get() = if (title == null) this.scenarioTitle else title
}
