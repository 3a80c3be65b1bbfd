package app.ui.dialog

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.api.EditorApi
import app.editor.project.ProjectEditorViewModel
import app.editor.project.UndoRedoViewModel
import app.editor4.ProjectEditAction2
import app.editor4.StyleChangeAction
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.font.FontsData
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.font.FontsUploadedData
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.stylemodel.StyleData
import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel
import com.lanrovo.videoeditor.ui.style.FontsViewState
import com.lanrovo.videoeditor.ui.style.StyleTabItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import se.EditorParams

/** What a style list shows (StyleChildFragment's STYLE_TYPE): the looks, the transitions or the text styles. */
@Parcelize
enum class StyleType : Parcelable { LOOK, TRANSITION, TEXT }

/** The font a font list picks (FontsFragment, FontListDialog): the primary or the secondary font. */
enum class FontSlot { Primary, Secondary }

/**
 * The view model of the editor's Style tab (StylesFragment, its style lists and FontsFragment): the
 * template's styling (v1/templates/{id}/styling: looks, transitions, text styles), its fonts (v1/fonts)
 * and the user's (v1/fonts/user-fonts), the project's current choices, and a choice made becomes the
 * project's (StyleChangeAction, a font ProjectEditAction2).
 */
class StyleViewModel(private val params: EditorParams, private val editorApi: EditorApi, projectManager: ProjectEditorViewModel) :
    UndoRedoViewModel(projectManager) {

    private val styling = MutableStateFlow<StyleData?>(null)
    private val fonts = MutableStateFlow<Pair<List<FontsData>, List<FontsUploadedData>>?>(null)

    /** The Style tab's tabs: the lists the template has, then the fonts when the project has some. */
    val tabsViewState: LiveData<List<StyleTabItem>> =
        combine(styling.filterNotNull(), projectManager.projectDataFlow) { style, project -> tabsOf(style, project) }
            .distinctUntilChanged().asLiveData()

    /** The tab to show: the first until one is picked. */
    val tabToChange = MediatorLiveData<StyleTabItem>().apply {
        addSource(tabsViewState) { tabs -> if (value !in tabs) tabs.firstOrNull()?.let { value = it } }
    }

    val styleLookProjects: LiveData<Pair<List<ThemeTransTextModel>, String?>>
    val styleTransitionProjects: LiveData<Pair<List<ThemeTransTextModel>, String?>>
    val styleTextProjects: LiveData<Pair<List<ThemeTransTextModel>, String?>>

    /** The fonts' page: the template's and the user's fonts, and the project's two. */
    val viewState: LiveData<FontsViewState>

    init {
        viewModelScope.launch {
            val data = runCatching { editorApi.getStyling(params.templateId) }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.data
            styling.value = data ?: StyleData(null, null, null, null)
            val library = runCatching { editorApi.getFonts(params.templateId) }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.data.orEmpty()
            val uploaded = runCatching { editorApi.getUserFonts() }.getOrNull()?.takeIf { it.isSuccessful }?.body()?.data.orEmpty()
            fonts.value = library to uploaded
        }
        val styles = combine(styling.filterNotNull(), projectManager.projectDataFlow) { style, project -> style to project }
        styleLookProjects = styles.map { (s, p) -> s.theme.orEmpty() to p.styles.theme }.asLiveData()
        styleTransitionProjects = styles.map { (s, p) -> s.transition.orEmpty() to p.styles.transition }.asLiveData()
        styleTextProjects = styles.map { (s, p) -> s.textStyle.orEmpty() to p.styles.textStyle }.asLiveData()
        viewState = combine(fonts.filterNotNull(), projectManager.projectDataFlow) { (library, uploaded), project ->
            FontsViewState(library, uploaded, project.fonts?.selected?.primaryFontInfo, project.fonts?.selected?.secondaryFontInfo)
        }.asLiveData()
    }

    fun changeTab(tab: StyleTabItem) {
        tabToChange.value = tab
    }

    fun updateTheme(value: String) = dispatchAction(StyleChangeAction(value, StyleChangeAction.UPDATE_THEME))

    fun updateTransition(value: String) = dispatchAction(StyleChangeAction(value, StyleChangeAction.UPDATE_TRANSITION))

    fun updateTextStyle(value: String) = dispatchAction(StyleChangeAction(value, StyleChangeAction.UPDATE_TEXT_STYLE))

    /** The font picked for [slot]. */
    fun changeFont(font: FontsGeneralData, slot: FontSlot) =
        dispatchAction(ProjectEditAction2(font, if (slot == FontSlot.Primary) 0 else 1))

    private fun tabsOf(style: StyleData, project: ProjectData): List<StyleTabItem> = buildList {
        if (!style.theme.isNullOrEmpty()) add(StyleTabItem(R.string.editor_style_look_select, StyleType.LOOK))
        if (!style.transition.isNullOrEmpty()) add(StyleTabItem(R.string.editor_style_transition_select, StyleType.TRANSITION))
        if (!style.textStyle.isNullOrEmpty()) add(StyleTabItem(R.string.editor_style_text_select, StyleType.TEXT))
        if (project.fonts != null) add(StyleTabItem(R.string.editor_style_font, null))
    }
}
