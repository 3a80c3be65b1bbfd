/*
 * Represents one video entry that Moshi can read from JSON and that can be written to a Parcel
 * through @Parcelize, and maps a quality key such as "hd1080" to the URL of the matching render.
 * The constructor properties carry the decoded data. The var properties in the body start at their
 * defaults on every new instance, copies included. equals and hashCode are written by hand so that
 * those var properties can take part in comparisons. duplicate is a shallow copy that resets them.
 */
package com.lanrovo.core.models

import android.os.Parcelable
import app.media3.HasProjectId
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MyVideosData(
    @Json(name = "api") val api: Boolean,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "customTitle") val customTitle: String?,
    @Json(name = "id") val id: Long,
    @Json(name = "privacy") val privacy: String,
    @Json(name = "projectThumbnail") val projectThumbnail: String?,
    @Json(name = "renderedQualities") val renderedQualities: RenderedQualities,
    @Json(name = "renderedQualitiesOrder") val renderedQualitiesOrder: List<String>,
    @Json(name = "renders") val renders: Renders,
    @Json(name = "status") val status: String,
    @Json(name = "templateId") val templateId: Long,
    @Json(name = "templateThumbnail") val templateThumbnail: String,
    @Json(name = "title") val title: String,
    @Json(name = "updatedAt") val updatedAt: String,
    @Json(name = "rendering") val rendering: Rendering?=null,
    @Json(name = "templateMaxQuality") val maxQuality:Int =1080,
    @Json(name = "isPremium") val isPremium:Boolean=false,
    @Json(name = "userImpactedDate") val userImpactedDate: String? = null,
    @Json(name = "templateThumbnailOriginalRatio")  val templateThumbnailOriginalRatio: String? = null,
    @Json(name = "templateAspectRatio") val templateAspectRatio: String? = null,
) : Parcelable {
    /**
     * Compares the key against the five private quality constants and returns that render's URL.
     * Any other key yields an empty string, and so does a key in different case such as "HD720".
     * For a known key the render object must exist: when renders.hd2160 is null, "hd2160" makes
     * the !! throw a NullPointerException.
     */
    fun getRenderUrl(quality: String): String {
        return when (quality) {
            QUALITY_720 -> renders.hd720!!.url
            QUALITY_1080 -> renders.hd1080!!.url
            QUALITY_2160 -> renders.hd2160!!.url
            QUALITY_FREE -> renders.free!!.url
            QUALITY_360 -> renders.hd360!!.url
            else -> ""
        }
    }




    // Local download and selection state; not part of the JSON or the parcel.
    @Transient
    var isDownloaded: Boolean = false
    @Transient
    var downloadProgress: Int = 0
    @Transient
    var downloadState: HasProjectId? = null

    @Transient
    var isSelected: Boolean =false
    @Transient
    var isDeleted: Boolean = false

    // Compares the local state too; template quality, premium flag, dates and ratios are left out.
    override fun equals(other: Any?): Boolean {
        // Identical references return true before any field is compared.
        if (this === other) return true
        // A null other, or one of another runtime class, is unequal. Past this check the cast
        // below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as MyVideosData

        if (api != other.api) return false
        if (createdAt != other.createdAt) return false
        if (customTitle != other.customTitle) return false
        if (id != other.id) return false
        if (privacy != other.privacy) return false
        if (projectThumbnail != other.projectThumbnail) return false
        if (renderedQualities != other.renderedQualities) return false
        if (renderedQualitiesOrder != other.renderedQualitiesOrder) return false
        if (renders != other.renders) return false
        if (status != other.status) return false
        if (templateId != other.templateId) return false
        if (templateThumbnail != other.templateThumbnail) return false
        if (title != other.title) return false
        if (updatedAt != other.updatedAt) return false
        if (rendering != other.rendering) return false
        if (isDownloaded != other.isDownloaded) return false
        if (downloadProgress != other.downloadProgress) return false
        if (downloadState != other.downloadState) return false
        if (isSelected != other.isSelected) return false
        if (isDeleted != other.isDeleted) return false

        return true
    }

    /**
     * Folds api through downloadState in declaration order, multiplying by 31 before each
     * addition. A null nullable contributes 0. For example, api true starts at 1231, and the next
     * step is 31 * 1231 + createdAt.hashCode().
     */
    override fun hashCode(): Int {
        var result = api.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (customTitle?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + privacy.hashCode()
        result = 31 * result + (projectThumbnail?.hashCode() ?: 0)
        result = 31 * result + renderedQualities.hashCode()
        result = 31 * result + renderedQualitiesOrder.hashCode()
        result = 31 * result + renders.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + templateId.hashCode()
        result = 31 * result + templateThumbnail.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (rendering?.hashCode() ?: 0)
        result = 31 * result + isDownloaded.hashCode()
        // An Int's hash is its own value, so the progress is added as is.
        result = 31 * result + downloadProgress
        result = 31 * result + (downloadState?.hashCode() ?: 0)
        return result
    }

    companion object {

        /**
         * getRenderUrl recognises only these keys. Because they are private, callers must pass the
         * literal strings.
         */
        private const val QUALITY_720 = "hd720"
        private const val QUALITY_1080 = "hd1080"
        private const val QUALITY_2160 = "hd2160"
        private const val QUALITY_FREE = "free"
        private const val QUALITY_360 = "hd360"

        /**
         * copy() goes through the primary constructor, so isDownloaded, downloadProgress,
         * downloadState, isSelected and isDeleted return to their defaults. The nested objects and
         * the list are shared with the source, not cloned.
         */
        fun duplicate(category: MyVideosData) = category.copy()
    }
}
