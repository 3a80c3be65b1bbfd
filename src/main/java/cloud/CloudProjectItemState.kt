/*
 * Holds one cloud project item as an immutable value: its ids, title, thumbnail, privacy, progress
 * status, rendering state, aspect ratio and product info.
 */
package cloud

import app.model.AspectRatio
import app.model.PrivacyLevel
import app.model.RenderingState
import com.bumptech.glide.ProductInfo

data class CloudProjectItemState(
    val id: Long,
    val templateId: Long,
    val title: String,
    val thumbnail: String,
    val privacy: PrivacyLevel,
    val templateProgressStatus: TemplateProgressStatus?,
    val renderingState: RenderingState,
    val aspectRatio: AspectRatio,
    val productInfo: ProductInfo
)
