/*
 * Wraps the single required video entry that ProductsResponse carries as singleExports.
 */
package com.lanrovo.videocore.premium

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleExports(
    val video: Video
)
