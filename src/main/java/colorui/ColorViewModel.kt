package colorui

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.api.EditorApi
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoCount
import app.editor.project.UndoRedoViewModel
import app.colorpicker.ColorItem
import app.editor4.StyleChangeAction
import com.lanrovo.videoeditor.data.models.color.CustomColorsData
import com.lanrovo.videoeditor.ui.colors.ColorPresetItem
import com.lanrovo.videoeditor.ui.colors.ColorViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import se.EditorParams

/** The colours the Color tab previews: the template's preview picture (if any) in the project's colours. */
data class ColorPreview(val svgPath: String?, val colors: List<String>)

/**
 * The view model of the editor's Color tab (ColorFragment and its pages): the template's colour presets
 * (v1/templates/{id}/color-presets), the one the project's colours match, and a preset picked becomes
 * the project's colours (StyleChangeAction); the custom colours: the project's colours, each named and
 * with the colours suggested for it (v1/templates/{id}/recommended-custom-colors, a group a colour), and
 * the user's colours (v1/user-colors).
 */
class ColorViewModel(params: EditorParams, editorApi: EditorApi, projectManager: ProjectEditorViewModel) :
    UndoRedoViewModel(projectManager) {

    private val presets = MutableStateFlow<List<List<String>>?>(null)
    private val svgPath = MutableStateFlow<String?>(null)
    private val recommended = MutableStateFlow<List<List<CustomColorsData>>>(emptyList())
    private val myColors = MutableStateFlow<List<String>>(emptyList())

    init {
        viewModelScope.launch {
            recommended.value = runCatching { editorApi.getRecommendedColors(params.templateId) }.getOrNull()
                ?.takeIf { it.isSuccessful }?.body()?.data.orEmpty()
            myColors.value = runCatching { editorApi.getUserColors() }.getOrNull()
                ?.takeIf { it.isSuccessful }?.body()?.data.orEmpty().flatMap { it.colors }
            presets.value = runCatching { editorApi.getColorPresets(params.templateId) }.getOrNull()
                ?.takeIf { it.isSuccessful }?.body()?.data.orEmpty()
            svgPath.value = runCatching { editorApi.getStyling(params.templateId) }.getOrNull()
                ?.takeIf { it.isSuccessful }?.body()?.data?.svg?.pathname
        }
    }

    val viewState: LiveData<ColorViewState> =
        combine(projectManager.projectDataFlow, presets.filterNotNull(), recommended, myColors) { project, loaded, custom, mine ->
            val colors = project.projectColors.orEmpty()
            val items = loaded.map { ColorPresetItem(it) }
            // A colour's name and suggestions come from the group at its index (none: no name, no suggestions).
            val selected = colors.mapIndexed { index, hex ->
                ColorItem(hex, custom.getOrNull(index)?.firstOrNull()?.title.orEmpty(), custom.getOrNull(index).orEmpty().map { it.hexCode.removePrefix("#") })
            }
            ColorViewState(items, items.firstOrNull { it.colors == colors }, selected, mine)
        }
            .asLiveData()

    val previewData: LiveData<ColorPreview> =
        combine(projectManager.projectDataFlow, svgPath) { project, svg -> ColorPreview(svg, project.projectColors.orEmpty()) }.asLiveData()

    val undoRedoCount: LiveData<UndoRedoCount> = stackSize

    fun selectPreset(item: ColorPresetItem) {
        dispatchAction(StyleChangeAction(item.colors))
    }
}

