/*
 * Groups an optional slide list, the screens and the first intro thumbnail into one value.
 */
package app.editor.callbacks

import app.slide.Slide
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen

data class SlideShowViewState(
    val slideList: List<Slide>?,
    val simpleScreens: List<Screen>,
    val firstIntroThumb: String
)
