/*
 * Describes a selectable avatar by sort order and gender, with image and thumbnail URLs in
 * portrait, landscape and square formats.
 */
package app.welratro.model

import com.lanrovo.core.model.welratro.WelraTroGender

data class WelraTroModel(
    val id: Int,
    val order: Int,
    val gender: WelraTroGender,
    val portraitUrl: String,
    val landscapeUrl: String,
    val squareUrl: String,
    val portraitThumbnail: String,
    val landscapeThumbnail: String,
    val squareThumbnail: String
)
