package com.lanrovo.core.models

import com.squareup.moshi.JsonClass

/**
 * The user's avatar as the account returns it: an icon and a colour picked by index, and the image
 * files of an uploaded one. Each field may be absent and then keeps its default.
 */
@JsonClass(generateAdapter = true)
data class Avatar(
    val iconIndex: Int = 0,
    val colorIndex: Int = 0,
    val filePath1x: String = "",
    val filePath2x: String = "",
)
