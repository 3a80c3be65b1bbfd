/*
 * Holds one project's id, title, string timestamps, optional thumbnail, aspect ratio and product
 * info.
 */
package cloud.melnonix

import app.model.AspectRatio
import com.bumptech.glide.ProductInfo

data class CloudProject(
    val id: Long,
    val title: String,
    val createdAt: String,
    val updatedAt: String,
    val thumbnail: String?,
    val aspectRatio: AspectRatio,
    val productInfo: ProductInfo
)
