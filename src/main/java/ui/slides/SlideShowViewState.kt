package ui.slides

import com.lanrovo.videoeditor.data.simple.Slide

/**
 * Filled by position from screens, caption and selectedArea in SlidesViewModel.viewState.
 */
data class SlideShowViewState(
    val slideList: List<Slide>?,
    val simpleScreens: List<Slide>,
    val firstIntroThumb: String
)
