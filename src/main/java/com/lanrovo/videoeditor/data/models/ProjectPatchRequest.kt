/*
 * Wraps a single required Patch under the JSON key "data".
 */
package com.lanrovo.videoeditor.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProjectPatchRequest(
    val data: Patch
)
