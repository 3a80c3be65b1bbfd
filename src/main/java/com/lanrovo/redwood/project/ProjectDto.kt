/*
 * Holds one saved project: its timeline, identifiers, name, timestamps, format version and owner
 * info, plus two @Transient fields that the JSON adapter neither reads nor writes.
 * allMediaAccessible checks whether each content-scheme media source in the timeline still
 * resolves.
 */
package com.lanrovo.redwood.project

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing version or userInfo keys fall back to 4 and UserInfoDto(-1, ""), and modifiedDate lives
 * under the JSON key updatedDate.
 */
@JsonClass(generateAdapter = true)
data class ProjectDto(
    @Json(name = "timeline") val timeline: TimelineDto,
    @Json(name = "id") val id: Long,
    @Json(name = "vEditorProjectId") val vEditorProjectId: Long? = null,
    @Json(name = "projectName") val projectName: String,
    @Json(name = "createdDate") val createdDate: Long,
    @Json(name = "updatedDate") val modifiedDate: Long,
    @Json(name = "version") val version: Int = 4,
    @Json(name = "userInfo") val userInfo: UserInfoDto = UserInfoDto(-1, ""),
    @Transient val thumbnailPath: String? = null,
    @Transient val projectUpdateTime: String? = null,
) {
    fun allMediaAccessible(context: Context): Boolean {
        val contentResolver = context.contentResolver
        val videoMediaUris = timeline.media.videos.map { Uri.parse(it.source.id) }
        val imageMediaUris = timeline.media.images.map { Uri.parse(it.source.id) }
        val overlayMediaUris = timeline.overlays.map { Uri.parse(it.source.url) }
        val audioMediaUris = timeline.audio.map { Uri.parse(it.source.url) }

        val allUris = mutableListOf<Uri>()
        allUris.addAll(videoMediaUris)
        allUris.addAll(imageMediaUris)
        allUris.addAll(overlayMediaUris)
        allUris.addAll(audioMediaUris)

        val contentUris = allUris.filter { it.scheme == ContentResolver.SCHEME_CONTENT }
        return contentUris.all { uri ->
            val exists = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                cursor.moveToFirst()
            } ?: false
            exists
        }
    }
}
