package cloud.melnonix

import app.model.PrivacyLevel
import app.model.RenderingState
import com.bumptech.glide.ProductInfo
import com.lanrovo.core.models.MyVideosData

/**
 * A ProductInfo subclass where only templateData may be null.
 */
data class Template(
    val templateId: Long,
    val status: RenderingState,
    val privacy: PrivacyLevel,
    val isPremium: Boolean,
    val templateData: MyVideosData?
) : ProductInfo()
