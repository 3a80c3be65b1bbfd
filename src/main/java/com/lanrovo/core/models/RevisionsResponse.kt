/*
 * Holds a required map of string keys to Int values, named availableRevisions in JSON.
 */
package com.lanrovo.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RevisionsResponse(
    val availableRevisions: Map<String, Int>
)
