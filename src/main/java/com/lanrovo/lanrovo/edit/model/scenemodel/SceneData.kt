/*
 * Moshi-parsed scene with its id, name, order and screens, plus two UI-only fields.
 */
package com.lanrovo.lanrovo.edit.model.scenemodel

import com.lanrovo.lanrovo.edit.model.projectdatamodel.Screen
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SceneData(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "order")
    val order: Int,
    @Json(name = "screens")
    val screens: List<Screen>,
    @Transient
    var isSelected: Boolean = false,
    @Transient
    val selectedItemsCount: Int = 0
)
