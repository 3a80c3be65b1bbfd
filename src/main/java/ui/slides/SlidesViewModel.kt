package ui.slides

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoCount
import app.editor.project.UndoRedoViewModel
import app.editor4.AddScreenAction
import app.editor4.ScreenListAction
import app.editor4.ScreenPropertyAction
import app.editor4.UpdateTextInAreaAction
import app.slide.Slide
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import events.Event
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import slideshow.slideShowStateOf

/** What the slides ask their screen to do. */
sealed class SlidesEvent {
    /** Back on the slides: the editor closes, as its main tab's back does. */
    object Back : SlidesEvent()
    /** Open the slide's scene to edit it. */
    class OpenSlide(val screen: Screen) : SlidesEvent()
    /** The add-media sheet closed: no slide stays selected. */
    object ClearSelection : SlidesEvent()
    /** The add-media sheet's "remove": the selected slide goes. */
    object RemoveSelected : SlidesEvent()
}

/**
 * The slideshow's slides (SlidesFragment, the Media tab), over the project the editor holds: the slides
 * are the project's scenes with a picture or video (the title scene is the Title tab's); a slide is
 * deleted (ScreenListAction), moved (ScreenPropertyAction) or given its text (UpdateTextInAreaAction),
 * with undo and redo; done makes sure the project is saved.
 */
class SlidesViewModel(projectManager: ProjectEditorViewModel, private val context: Context) : UndoRedoViewModel(projectManager) {

    /**
     * Filled by position: the slides, the title scene, the first slide's picture.
     */
    val viewState: LiveData<SlideShowViewState> =
        projectManager.projectDataFlow.map { lastProject = it; slideShowStateOf(it) }.asLiveData()
    val state: LiveData<SlideShowViewState> = viewState

    val undoRedoCount: LiveData<UndoRedoCount> = stackSize

    val events = MutableLiveData<Event<SlidesEvent>>()

    private var lastProject: ProjectData? = null

    /** Deletes the slide at [index] of the list. */
    fun onDeleteClick(index: Int) {
        val id = viewState.value?.slideList?.getOrNull(index)?.screenId ?: return
        dispatchAction(ScreenListAction(id, ScreenListAction.REMOVE_SCREEN))
    }

    /** A slide dragged to [toPosition] of the slides: its place among the project's scenes. */
    fun onSlideMoved(slide: Slide, toPosition: Int) {
        val id = slide.screenId ?: return
        val target = viewState.value?.slideList?.getOrNull(toPosition)?.order ?: return
        dispatchAction(ScreenPropertyAction(id, target, ScreenPropertyAction.MOVE_SCREEN))
    }

    /** The text of a slide (its text area). */
    fun onSlideTextChanged(slide: Slide, text: String) {
        val id = slide.screenId ?: return
        val area = slide.textArea ?: return
        dispatchAction(UpdateTextInAreaAction(id, text, area.id))
    }

    /** Done: an edited template is made the user's project now (later edits are saved as they come). */
    fun onSaveClick() {
        viewModelScope.launch { projectManager.ensureProjectId() }
    }

    fun onBackPress() {
        events.value = Event(SlidesEvent.Back)
    }

    /** A slide's edit: its scene opens. */
    fun onEditClick(slide: Slide) {
        val screen = lastProject?.screens?.firstOrNull { it.id == slide.screenId } ?: return
        events.value = Event(SlidesEvent.OpenSlide(screen))
    }

    fun clearBottomOverlay() {
        events.value = Event(SlidesEvent.ClearSelection)
    }

    fun onRemoveMediaClick() {
        events.value = Event(SlidesEvent.RemoveSelected)
    }

    /** The media URL's input is not in the tree (README): the sheet closes. */
    fun onMediaUrlClick() = clearBottomOverlay()

    /** A new picture of the device's, for the camera to fill. */
    fun createImageUri(): Uri? = newMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "jpg", "image/jpeg")

    /** A new video of the device's, for the camera to fill. */
    fun createVideoUri(): Uri? = newMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "mp4", "video/mp4")

    private fun newMedia(table: Uri, extension: String, mime: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "slide_${System.currentTimeMillis()}.$extension")
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
        }
        return context.contentResolver.insert(table, values)
    }

    fun addSlideFromUri(context: Context, uri: Uri) = addSlides(context, arrayListOf(Slide(textSlide = "", mediaSlide = uri)))

    /**
     * Each picked picture or video becomes a slide after the last one: a copy of the project's last
     * slide of its kind (a picture's, a video's), showing it, its text the slide's.
     */
    fun addSlides(context: Context, uris: ArrayList<Slide>) {
        val project = lastProject ?: return
        val slides = slideShowStateOf(project).slideList.orEmpty()
        val screens = uris.mapNotNull { slide ->
            val video = slide.isVideo || context.contentResolver.getType(slide.mediaSlide)?.startsWith("video/") == true
            val pattern = slides.lastOrNull { it.isVideo == video } ?: return@mapNotNull null
            val screen = project.screens[pattern.order]
            screen.copy(areas = screen.areas.map { area ->
                when (area.type) {
                    "image", "video" -> area.copy(value = slide.mediaSlide.toString(), localUri = slide.mediaSlide)
                    "text" -> area.copy(value = slide.textSlide)
                    else -> area
                }
            }.toMutableList())
        }
        val last = slides.lastOrNull() ?: return
        if (screens.isNotEmpty()) dispatchAction(AddScreenAction(screens, last.order + 1))
    }
}
