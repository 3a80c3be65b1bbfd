package slideshow

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoViewModel
import app.editor4.UpdateTextInAreaAction
import app.slide.Slide
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import kotlinx.coroutines.flow.map
import ui.slides.SlideShowViewState

/**
 * The slideshow's title (TitleFragment, the Title tab), over the project the editor holds: the title is
 * the text of the title scene (a scene with no picture or video), and saving puts the text typed there
 * (UpdateTextInAreaAction).
 */
class SlideShowViewModel(projectManager: ProjectEditorViewModel) : UndoRedoViewModel(projectManager) {

    val viewState: LiveData<SlideShowViewState> = projectManager.projectDataFlow.map(::slideShowStateOf).asLiveData()

    val scope get() = viewModelScope

    /** The title scene's text becomes [text]; without a title scene there is nothing to save. */
    suspend fun saveTitle(text: String, context: Context) {
        val title = viewState.value?.simpleScreens?.firstOrNull() ?: return
        val id = title.screenId ?: return
        val area = title.textArea ?: return
        dispatchAction(UpdateTextInAreaAction(id, text, area.id))
    }
}

private fun Screen.media() = areas.firstOrNull { it.type == "image" || it.type == "video" }

/** One scene as a slide: its place among the project's scenes, its text and picture or video. */
fun slideOf(screen: Screen, index: Int): Slide {
    val media = screen.media()
    val text = screen.areas.firstOrNull { it.type == "text" }
    return Slide(
        screenId = screen.id,
        order = index,
        textSlide = text?.value.orEmpty(),
        mediaSlide = media?.localUri ?: Uri.parse(media?.value ?: screen.path),
        mediaArea = media,
        textArea = text,
        isVideo = media?.type == "video",
        videoThumbnail = media?.videoCropParams?.thumbnail,
    )
}

/**
 * A slideshow project as its screens show it: the slides (its scenes shown with a picture or video),
 * the title scenes (shown, without one) and the first slide's picture.
 */
fun slideShowStateOf(project: ProjectData): SlideShowViewState {
    val shown = project.screens.withIndex().filterNot { it.value.hidden }
    val slides = shown.filter { it.value.media() != null }.map { slideOf(it.value, it.index) }
    val titles = shown.filter { it.value.media() == null }.map { slideOf(it.value, it.index) }
    return SlideShowViewState(slides, titles, slides.firstOrNull()?.let { it.videoThumbnail ?: it.mediaSlide.toString() }.orEmpty())
}
