/*
 * Serializable style choice: a type string plus optional system or suggested style references.
 */
package com.lanrovo.core.network.genai.model

import kotlinx.serialization.Serializable

@Serializable
data class SelectedStyleDto(val type:String, val systemStyle: SystemStyle?, val suggestedStyle: SuggestedStyle?)
