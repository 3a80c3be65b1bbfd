package ui.slides.model

import app.slide.Slide
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area

/**
 * A row of the slides list (EditorListAdapter's slide list): the slide's text, whether it is a video
 * (its indicator, the cut icon and its thumbnail [url] show), its media area, its picture or video [uri]; [text] is the slide's text as its text dialog edits it.
 */
data class SlideItem(
    val slide: Slide,
    val title: String = slide.textSlide,
    val isSelected: Boolean = slide.isVideo,
    val area: Area? = slide.mediaArea,
    val uri: Any? = slide.mediaSlide,
    val url: String? = slide.videoThumbnail,
    val text: String = slide.textSlide,
)
