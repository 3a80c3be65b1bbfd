/*
 * Describes a generation style as one of two variants: a system style keyed by a numeric id, or a
 * suggested style keyed by a string id that also carries an asset id and media source. Callers can
 * read the name, thumbnail, preview URL and StyleType through the base type without checking the
 * variant. Each subclass reports its StyleType through a fixed getter rather than a stored field.
 */
package com.lanrovo.core.model.genai

import app.genai2.StyleType
import kotlinx.serialization.Serializable

@Serializable
sealed class GenAIStyleItem {
    abstract val styleName: String?
    abstract val thumbnailUrl: String?
    abstract val type: StyleType
    abstract val videoPreviewUrl: String?

    @Serializable
    data class SystemStyle(
        val id: Long,
        override val styleName: String?,
        override val thumbnailUrl: String?,
        override val videoPreviewUrl: String?,
    ) : GenAIStyleItem() {
        // Getter-only with no backing field, so kotlinx serialization neither writes nor reads it.
        override val type: StyleType
            get() = StyleType.SYSTEM
    }

    @Serializable
    data class SuggestedStyle(
        val id: String,
        override val styleName: String?,
        override val thumbnailUrl: String?,
        val assetId: Long,
        val mediaSource: String?
    ) : GenAIStyleItem() {
        // Declared outside the constructor, so copy, equals, hashCode and toString ignore it.
        override var videoPreviewUrl: String? = null
            /**
             * Only code inside SuggestedStyle can assign it; callers outside can only read it.
             */
            private set

        override val type: StyleType
            get() = StyleType.SUGGESTED
    }
}
