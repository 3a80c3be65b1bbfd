/*
 * Holds one category with its numeric id, parent id, link name and nested subcategories.
 */
package com.lanrovo.templates.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val title: String,
    val id: Int,
    val parentId: Int,
    val linkName: String,
    val subcategories: List<Subcategory>
)
