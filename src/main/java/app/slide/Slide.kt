/*
 * Holds one slide of a project: its text, its media Uri and optional layout areas, media size,
 * video duration, thumbnails, MIME type, image or video crop settings and a stock footage id. Only
 * textSlide and mediaSlide have no defaults.
 */
package app.slide

import android.net.Uri
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.videoeditor.data.models.projectdatamodel.ImageCropParams
import com.lanrovo.videoeditor.data.models.projectdatamodel.VideoCropParams

data class Slide(
    val screenId: Long? = null,
    val order: Int = 0,
    val textSlide: String,
    val mediaSlide: Uri,
    val mediaArea: Area? = null,
    val textArea: Area? = null,
    val isVideo: Boolean = false,
    val mediaWidth: Int? = null,
    val mediaHeight: Int? = null,
    val videoDuration: Double? = null,
    val thumbnailVideo: String? = null,
    val videoThumbnail: String? = null,
    val mime: String? = null,
    val imageCropParams: ImageCropParams? = null,
    val videoCropParams: VideoCropParams? = null,
    val stockFootageId: Long? = null,
)
