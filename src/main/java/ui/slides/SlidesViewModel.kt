package ui.slides

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.b1_2
import androidx.lifecycle.p0_2
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.simple.Slide
import app.editor.project.MediaScreenBuilder
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import params.EditorParams
import utils.provideProjectArgs
import app.view.compat.ViewUtilsBase

class SlidesViewModel private constructor(
    val slideEditState: MediaScreenBuilder,
    val dispatchers: ProjectEditorViewModel
) : UndoRedoViewModel(dispatchers) {

    constructor(
        savedState: b1_2,
        bundle: EditorParams,
        slideEditState: MediaScreenBuilder
    ) : this(slideEditState, provideProjectArgs(savedState, bundle))

    /**
     * slideList refers to this same object, not a copy.
     */
    val _slideList = p0_2<List<Slide>>()
    val slideList: p0_2<List<Slide>> = _slideList

    init {
        slideEditState.scope.launch { slideEditState.observeProject(dispatchers) }
    }

    /**
     * Emits only after screens, caption and selectedArea have each emitted once, then again on any
     * change. The values fill slideList, simpleScreens and firstIntroThumb in that order.
     */
    val viewState: LiveData<SlideShowViewState> = combine(
        slideEditState.screens,
        slideEditState.caption,
        slideEditState.selectedArea
    ) { screens, caption, selectedArea ->
        SlideShowViewState(screens, caption, selectedArea)
    }.asLiveData()

    init {
        // Properties and init blocks run in declaration order, so this collection starts after
        // viewState is built.
        events.launchIn(viewModelScope)
    }

    /**
     * Suspends until both flows have emitted, and uses only the first value of each.
     */
    private suspend fun calculateDuration(): Double {
        val textsInfo = dispatchers.originalMetadataFlow.first()
        val project: ProjectData = dispatchers.projectMetaData.first()
        return ViewUtilsBase.equalizerAdjusted(project, textsInfo.texts, textsInfo.styles)
    }

    fun addSlides(context: Context, uris: ArrayList<Slide>) {
        viewModelScope.launch { slideEditState.addSlides(context, uris, calculateDuration()) }
    }

    fun addSlideFromUri(context: Context, uri: Uri) {
        val uriList = arrayListOf<Slide>()
        // One slide with empty text. Going through addSlides gives it the same duration as a
        // batch.
        uriList.add(
            Slide(text = "", uri = uri)
        )
        addSlides(context, uriList)
    }

    fun importSlides(context: Context, slidesMetaData: ArrayList<Slide>) {
        // Unlike addSlides, no duration is computed or passed here.
        viewModelScope.launch { slideEditState.importSlides(context, slidesMetaData) }
    }
}
