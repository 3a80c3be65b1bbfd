/*
 * Immutable snapshot: a nullable slide list, simpleScreens, and firstIntroThumb.
 */
package ui.slides

import app.slide.Slide

data class SlideShowViewState(
    val slideList: List<Slide>?,
    val simpleScreens: List<Slide>,
    val firstIntroThumb: String
)
