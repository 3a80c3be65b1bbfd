/*
 * Models a scene with its ordered list of screens, converted to and from JSON by a Moshi-generated
 * adapter.
 */
package com.lanrovo.videoeditor.model.scenemodel

import com.lanrovo.videoeditor.model.projectdatamodel.Screen
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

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
