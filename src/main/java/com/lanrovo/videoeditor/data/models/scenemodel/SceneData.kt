/*
 * Models one scene read from JSON, with its list of screens and two UI-state fields.
 */
package com.lanrovo.videoeditor.data.models.scenemodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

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
    val isSelected: Boolean = false,
    @Transient
    val selectedItemsCount : Int = 0
)
