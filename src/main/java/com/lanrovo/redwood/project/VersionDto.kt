/*
 * Describes one saved version of a project, with JSON names matching its properties except
 * modifiedDate, which uses the key updatedDate; version defaults to 1 when absent.
 */
package com.lanrovo.redwood.project

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "projectName")
    val projectName: String,
    @Json(name = "createdDate")
    val createdDate: Long,
    @Json(name = "updatedDate")
    val modifiedDate: Long,
    @Json(name = "version")
    val version: Int = 1,
) {
    override fun toString(): String = "VersionDto(id=$id, projectName=$projectName, createdDate=$createdDate, modifiedDate=$modifiedDate, version=$version)"
}
