package com.lanrovo.core.data.credit.model

import kotlinx.serialization.Serializable

/**
 * The kind of a credits event on the socket (missing from the tree; written from
 * [UserCreditsSocketEventDto], which falls back to [UNKNOWN]). The tree names no other kind, so
 * every event reads as [UNKNOWN] until one is named.
 */
@Serializable
enum class CreditsType {
    UNKNOWN,
}
