/*
 * Serializable reference to a suggested style by its string id.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class SuggestedStyle(val id:String)
