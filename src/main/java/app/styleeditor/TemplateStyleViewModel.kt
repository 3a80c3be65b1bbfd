package app.styleeditor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.EditorApi
import app.api.ProjectDataApi
import app.editor.lists.EditorListProvider
import app.editor.project.ProjectSource
import app.editor.project.UserProjectMetaDataProvider
import app.editor.project.create
import app.editor.project.user
import app.editor4.ProjectValidator
import app.editor4.UpdateStyleAction
import app.media3.VideoQuality
import app.network2.UserSessionManager
import app.project.sync2.ProjectMetaData
import app.redwood.params.TemplateType
import com.caltetix.feature.redwoodtemplatestyle.model.ColorItem
import com.caltetix.feature.redwoodtemplatestyle.model.FontRole
import com.caltetix.feature.redwoodtemplatestyle.model.QualityItem
import com.caltetix.feature.redwoodtemplatestyle.model.QualityMenuState
import com.caltetix.feature.redwoodtemplatestyle.model.TemplateProjectStyleResult
import com.lanrovo.core.models.subscription.SubscriptionData
import com.lanrovo.jalvomex.R
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.projectdatamodel.FontInfo
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import fonts.FontType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.EditorParams
import timber.log.Timber

/**
 * The template style editor's view model (StyleEditorScreen's, for a Redwood template item): the
 * item's template project (ProjectSource: its saved data) and its template's styling (looks, text
 * styles), fonts (the template's and the user's) and colour presets with the colours suggested; the
 * choices made are kept until Save, which asks for the item's render quality (a premium one needs a
 * plan in force, else the paywall), applies them to the project as one UpdateStyleAction (through
 * the ProjectValidator), saves the project and hands the result on.
 */
class TemplateStyleViewModel(
    private val templateType: TemplateType,
    private val projectId: Long,
    private val templateId: Long,
    private val editorApi: EditorApi,
    projectDataApi: ProjectDataApi,
    validator: ProjectValidator,
    private val session: UserSessionManager,
    private val userMetaData: UserProjectMetaDataProvider,
    private val lists: EditorListProvider,
) : ViewModel() {

    private val source = ProjectSource(EditorParams(projectId, null, templateId), projectDataApi, editorApi, validator)

    private val mutableState = MutableStateFlow(TemplateStyleState())
    val state: StateFlow<TemplateStyleState> = mutableState.asStateFlow()

    private val effects = Channel<StyleEditorEffect>(Channel.BUFFERED)
    val effect: Flow<StyleEditorEffect> = effects.receiveAsFlow()

    /** The project's meta data (the user's limits and plans), kept up to date as the session settles. */
    private var metaData: ProjectMetaData? = null

    init {
        viewModelScope.launch { load() }
        viewModelScope.launch {
            combine(source.project, session.user, userMetaData.metaData, lists.items, ProjectMetaData.Companion::create)
                .collect { metaData = it }
        }
    }

    private suspend fun load() {
        source.load()
        val project = source.value
        if (project == null) {
            mutableState.update { it.copy(showLoading = false) }
            effects.send(StyleEditorEffect.ShowError(R.string.general_somethingWrong))
            return
        }
        val styling = runCatching { editorApi.getStyling(templateId).body()?.data }.getOrNull()
        val library = runCatching { editorApi.getFonts(templateId).body()?.data }.getOrNull().orEmpty()
            .map { FontsGeneralData(it.id, it.name, it.postscriptName, it.characterSize, it.thumbnail, FontType.FontLibrary, null) }
        val uploaded = runCatching { editorApi.getUserFonts().body()?.data }.getOrNull().orEmpty()
            .map { FontsGeneralData(it.id, it.name, it.postscriptName, it.characterSize, it.thumbnail, FontType.Uploaded, it.path) }
        val presets = runCatching { editorApi.getColorPresets(templateId).body()?.data }.getOrNull().orEmpty()
        val suggested = runCatching { editorApi.getRecommendedColors(templateId).body()?.data }.getOrNull().orEmpty()
        val colors = project.projectColors.orEmpty().mapIndexed { index, hex ->
            ColorItem(hex, suggested.getOrNull(index)?.firstOrNull()?.title ?: "${index + 1}", suggested.getOrNull(index).orEmpty().map { it.hexCode })
        }
        mutableState.update {
            it.copy(
                showLoading = false,
                themes = styling?.theme.orEmpty(),
                selectedTheme = project.styles.theme,
                textStyles = styling?.textStyle.orEmpty(),
                selectedTextStyle = project.styles.textStyle,
                hasFonts = project.fonts?.selected != null,
                libraryFonts = library,
                uploadedFonts = uploaded,
                primaryFont = project.fonts?.selected?.primaryFontInfo?.let { info -> fontOf(info, library + uploaded) },
                secondaryFont = project.fonts?.selected?.secondaryFontInfo?.let { info -> fontOf(info, library + uploaded) },
                colorPresets = presets,
                colors = colors,
            )
        }
    }

    /** The font of the lists the project's [info] names (by id), else one made of the info itself. */
    private fun fontOf(info: FontInfo, fonts: List<FontsGeneralData>): FontsGeneralData =
        fonts.firstOrNull { it.id == info.id }
            ?: FontsGeneralData(info.id, info.name, info.name, info.characterSize, "", FontType.Default, info.path)

    fun onThemeSelect(value: String) = mutableState.update { it.copy(selectedTheme = value, hasChanges = true) }

    fun onTextStyleSelect(value: String) = mutableState.update { it.copy(selectedTextStyle = value, hasChanges = true) }

    fun onOpenFontDialog(role: FontRole) = mutableState.update { it.copy(fontDialogRole = role) }

    fun onDismissFontDialog() = mutableState.update { it.copy(fontDialogRole = null) }

    fun onFontSelect(font: FontsGeneralData, role: FontRole) = mutableState.update {
        when (role) {
            FontRole.PRIMARY_FONT -> it.copy(primaryFont = font, fontDialogRole = null, hasChanges = true)
            FontRole.SECONDARY_FONT -> it.copy(secondaryFont = font, fontDialogRole = null, hasChanges = true)
        }
    }

    /** A preset's colours become the project's, one for each of its colours (as many as it has). */
    fun onColorPresetClick(preset: List<ColorItem>) = mutableState.update { s ->
        s.copy(colors = s.colors.mapIndexed { index, color -> preset.getOrNull(index)?.let { color.withHex(it.hex) } ?: color }, hasChanges = true)
    }

    fun onCustomColorClick(index: Int, color: ColorItem) = mutableState.update { it.copy(customColorDialog = index to color) }

    fun onDismissCustomColorDialog() = mutableState.update { it.copy(customColorDialog = null) }

    /** The colour picked for the project's colour at [index] (ARGB). */
    fun onSubmitColorPickerDialog(index: Int, color: Int) = mutableState.update { s ->
        val hex = String.format("#%06X", color and 0xFFFFFF)
        s.copy(colors = s.colors.mapIndexed { i, c -> if (i == index) c.withHex(hex) else c }, customColorDialog = null, hasChanges = true)
    }

    /** Save asks first for the item's render quality. */
    fun onSave() {
        viewModelScope.launch {
            val premium = plans().isNotEmpty()
            val items = listOf(VideoQuality.HD720Watermark, VideoQuality.HD720, VideoQuality.HD1080).map { quality ->
                QualityItem(quality, quality != VideoQuality.HD720Watermark, quality == if (premium) VideoQuality.HD720 else VideoQuality.HD720Watermark)
            }
            mutableState.update { it.copy(qualityMenuState = QualityMenuState(items)) }
        }
    }

    fun onDismissQualityDialog() = mutableState.update { it.copy(qualityMenuState = null) }

    /**
     * A render quality picked: a premium one without a plan in force opens the paywall; else the
     * choices go into the project, which is saved, and the result is handed on.
     */
    fun onQualityItemClick(item: QualityItem) {
        viewModelScope.launch {
            val plans = plans()
            if (item.isPremium && plans.isEmpty()) {
                mutableState.update { it.copy(qualityMenuState = null) }
                effects.send(StyleEditorEffect.OpenPaywall(PAYWALL_SOURCE))
                return@launch
            }
            mutableState.update { it.copy(qualityMenuState = null, showLoading = true) }
            val s = state.value
            val saved = runCatching {
                val action = UpdateStyleAction(s.primaryFont, s.secondaryFont, s.selectedTheme, s.selectedTextStyle, s.colors.map { it.hex }.takeIf { it.isNotEmpty() })
                source.apply(action, metaData ?: error("no meta data yet"))
                source.save(source.value!!, listOf("styles", "fonts", "projectColors"))
            }.onFailure { Timber.e(it) }.getOrNull()
            mutableState.update { it.copy(showLoading = false) }
            if (saved == null) {
                effects.send(StyleEditorEffect.ShowError(R.string.general_somethingWrong))
            } else {
                mutableState.update { it.copy(hasChanges = false) }
                effects.send(StyleEditorEffect.SendResult(TemplateProjectStyleResult(saved, templateId, templateType, item.quality)))
            }
        }
    }

    private suspend fun plans(): List<SubscriptionData> =
        runCatching { lists.items.first().filterIsInstance<SubscriptionData>() }.getOrNull().orEmpty()

    private companion object {
        const val PAYWALL_SOURCE = "redwood_template_style"
    }
}
