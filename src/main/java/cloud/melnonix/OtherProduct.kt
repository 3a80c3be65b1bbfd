package cloud.melnonix

import com.bumptech.glide.ProductInfo

/** A cloud project of another product than a template (the video editor's, an AI video): its product's name. */
data class OtherProduct(val product: String) : ProductInfo()
