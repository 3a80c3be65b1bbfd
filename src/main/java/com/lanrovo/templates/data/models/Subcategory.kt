/*
 * Holds one subcategory parsed by Moshi; absent JSON fields take the defaults, with -1 ids.
 */
package com.lanrovo.templates.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subcategory(
    val title: String = "All",
    val id: Int = -1,
    val parentId: Int = -1,
    val linkName: String = "",
    val isSelected: Boolean = false
)
