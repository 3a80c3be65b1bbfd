package colorui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api.EditorApi
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoCount
import app.editor.project.UndoRedoViewModel
import app.editor4.StyleChangeAction
import com.lanrovo.videoeditor.ui.colors.ColorPresetItem
import com.lanrovo.videoeditor.ui.colors.ColorViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import se.EditorParams

/** The colours the Color tab previews: the template's preview picture (if any) in the project's colours. */
data class ColorPreview(val svgPath: String?, val colors: List<String>)

/**
 * The view model of the editor's Color tab (ColorFragment and its pages): the template's colour presets
 * (v1/templates/{id}/color-presets), the one the project's colours match, and a preset picked becomes
 * the project's colours (StyleChangeAction).
 */
class ColorViewModel(params: EditorParams, editorApi: EditorApi, projectManager: ProjectEditorViewModel) :
    UndoRedoViewModel(projectManager) {

    private val presets = MutableStateFlow<List<List<String>>?>(null)
    private val svgPath = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            presets.value = runCatching { editorApi.getColorPresets(params.templateId) }.getOrNull()
                ?.takeIf { it.isSuccessful }?.body()?.data.orEmpty()
            svgPath.value = runCatching { editorApi.getStyling(params.templateId) }.getOrNull()
                ?.takeIf { it.isSuccessful }?.body()?.data?.svg?.pathname
        }
    }

    val viewState: LiveData<ColorViewState> =
        combine(projectManager.projectDataFlow, presets) { project, loaded -> project.projectColors.orEmpty() to loaded }
            .map { (colors, loaded) ->
                val items = loaded.orEmpty().map { ColorPresetItem(it) }
                ColorViewState(items, items.firstOrNull { it.colors == colors }, isFullscreen = false, selectedPanel = ColorPanel.FIRST)
            }
            .asLiveData()

    val previewData: LiveData<ColorPreview> =
        combine(projectManager.projectDataFlow, svgPath) { project, svg -> ColorPreview(svg, project.projectColors.orEmpty()) }.asLiveData()

    val undoRedoCount: LiveData<UndoRedoCount> = stackSize

    fun selectPreset(item: ColorPresetItem) {
        dispatchAction(StyleChangeAction(item.colors))
    }
}

