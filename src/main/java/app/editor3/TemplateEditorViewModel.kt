/*
 * Drives the template project editor. On creation it reads the project's data source once and
 * builds the font, style, text and colour tabs from project and template data, dispatching them
 * together as OnLoadedTabs. Separately, it reloads the export quality options each time the data
 * source emits an export type, dispatching ExportOptionsLoaded or SubscriptionError. Both jobs run
 * in the view model's coroutine scope, with no order between them. The companion also finds the
 * screens whose text areas use a given font role.
 */
package app.editor3

import android.content.Context
import app.billing.FreeState
import app.billing.ProjectExportOption
import app.billing.PurchaseState
import app.billing.SubscriptionUseCase
import app.editor.state.ColorItem
import app.editor.state.ColorTabViewState
import app.editor.state.CustomColorTab
import app.editor.state.ExportQualityItem
import app.editor.state.FontRole
import app.editor.state.FontTabViewState
import app.editor.state.PresetsTab
import app.editor.state.StyleSelectionTabViewState
import app.editor.state.TemplateProjectEditViewState
import app.editor.state.TextTabViewState
import app.fonts.FontSource
import app.mvi.ViewModelLambdas
import app.network2.AppDispatchers
import app.network2.FatalError
import app.network2.SharedAccess
import app.project.sync2.BooleanState
import app.redwood.params.TemplateType
import app.templates.projects.ProjectManagers
import app.templates.projects.TemplateProjectId
import app.templates4.TemplateItemsSource
import com.lanrovo.core.base.mvi.BaseMviViewModel
import com.lanrovo.videoeditor.data.models.color.CustomColorsData
import com.lanrovo.videoeditor.data.models.font.FontsData
import com.lanrovo.videoeditor.data.models.font.FontsGeneralData
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.stylemodel.StyleData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts from the EMPTY view state. The constructor ids pick the project the data source serves,
 * but template data is later loaded by the template id stored in the project itself.
 */
class TemplateEditorViewModel(
    projectManagerFactory: ProjectManagers,
    projectId: Long,
    val templateId: Long,
    val editorRepository: SharedAccess,
    val templateType: TemplateType,
    val subscriptionUseCase: SubscriptionUseCase,
    val templateItemsSource: TemplateItemsSource,
    val context: Context
) : BaseMviViewModel<TemplateProjectEditViewState, TemplateProjectEditAction, TemplateProjectEditOption>(
    initialViewState = TemplateProjectEditViewState.EMPTY,
    ViewModelLambdas(9)
) {

    /**
     * Created once per view model; every flow read below comes from this one instance.
     */
    val editorDataSource = projectManagerFactory.create(
        TemplateProjectId(templateId), projectId
    )

    init {
        // Each emitted export type starts an options load for this template. onEach handles
        // emissions one after another, so a slow load delays the next type.
        editorDataSource.exportType
            .onEach { fetchTemplateItems(this, templateId, it) }
            .launchIn(coroutineScope)
        // Runs once per view model and reads only the first value of each flow, so later project
        // changes do not rebuild the tabs here.
        coroutineScope.launch { loadProjectData(this@TemplateEditorViewModel) }
    }

    companion object {
        private suspend fun loadProjectData(viewModel: TemplateEditorViewModel) {
            val editorDataSource = viewModel.editorDataSource
            // If either the project data or the meta is null on first read, the function returns
            // without dispatching, and the tabs keep their initial state.
            val projectData = editorDataSource.projectData.first() ?: return
            val projectMeta = editorDataSource.projectMeta.first() ?: return
            // Template data is loaded on the default context of editorRepository, which must also
            // be an AppDispatchers or the cast throws.
            val templateData = withContext(
                (viewModel.editorRepository as AppDispatchers).defaultContext,
                TemplateDataLoader(viewModel, projectData.templateId)
            )

            val styleData: StyleData? = templateData.styleData
            val fontsData = templateData.fontPair
            val defaultColorGroups = templateData.colorPreset
            val templates: List<List<CustomColorsData>> = templateData.customColor
            val customColorsData = templateData.myColor

            // These are set only when the font tab block gets past its early exits; otherwise both
            // reach OnLoadedTabs as null.
            var currentPrimaryFont: FontsGeneralData? = null
            var currentSecondaryFont: FontsGeneralData? = null
            val fontTab = run {
                // A font tab exists only when the template offers at least one font or uploaded
                // style. It also needs the project's fonts and a BooleanState availability;
                // without them the tab is null.
                if (fontsData != null && (fontsData.fonts.isNotEmpty() || fontsData.styles.isNotEmpty())) {
                    val fontsAvailable = projectMeta.fontsAvailable
                    if (projectData.fonts == null || fontsAvailable !is BooleanState) return@run null

                    // A true availability flag means fonts are not free, so isFree is its inverse.
                    val isFree = !fontsAvailable.flag
                    val uploadedFonts = ArrayList<FontsGeneralData>(fontsData.styles.size)
                    // Every style becomes a user-sourced font that keeps its file path, and these
                    // uploaded fonts are offered under both roles.
                    for (it in fontsData.styles) {
                        uploadedFonts.add(
                            FontsGeneralData(
                                it.id,
                                it.name,
                                it.postscriptName,
                                it.characterSize,
                                it.thumbnail,
                                FontSource.User,
                                it.path
                            )
                        )
                    }

                    val primaryFonts = distinctFontsByRole(fontsData.fonts, FontRole.PRIMARY_FONT)
                    val secondaryFonts = distinctFontsByRole(fontsData.fonts, FontRole.SECONDARY_FONT)
                    val allPrimaryFonts = uploadedFonts + primaryFonts
                    val selectedPrimaryFontId =
                        projectData.fonts?.selected?.primaryFontInfo?.id
                    // Uploaded fonts are searched before role fonts, so if both hold the same id,
                    // the uploaded one wins. When nothing matches, the current font stays null.
                    currentPrimaryFont = allPrimaryFonts.firstOrNull {
                        it.id == selectedPrimaryFontId
                    }
                    val allSecondaryFonts = uploadedFonts + secondaryFonts
                    val selectedSecondaryFontId =
                        projectData.fonts?.selected?.secondaryFontInfo?.id
                    currentSecondaryFont = allSecondaryFonts.firstOrNull {
                        it.id == selectedSecondaryFontId
                    }

                    FontTabViewState(
                        isFree = isFree,
                        tabs = buildList {
                            add(FontRole.PRIMARY_FONT)
                            // The primary tab is always shown; the secondary tab appears only when
                            // some font has the secondary role's type.
                            if (secondaryFonts.isNotEmpty()) {
                                add(FontRole.SECONDARY_FONT)
                            }
                        },
                        uploadedFonts = uploadedFonts,
                        primaryFonts = primaryFonts,
                        secondaryFonts = secondaryFonts
                    )
                } else null
            }

            // Null when the template has no themes. selectedStyle is the index of the theme whose
            // value matches the project's theme, or -1 when none does.
            val styleSelectionTab = styleData?.themes
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    StyleSelectionTabViewState(
                        styles = it,
                        selectedStyle = it.indexOfFirst { style ->
                            style.value == projectData.styles.theme
                        }
                    )
                }

            // Built like the style tab, but from text styles matched against the project's text
            // style.
            val textTab = styleData?.textStyles
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    TextTabViewState(
                        textStyles = it,
                        selectedStyle = it.indexOfFirst { style ->
                            style.value == projectData.styles.textStyle
                        }
                    )
                }

            // Colours pair with template colour groups by position. For project colour "ff0000" at
            // index 1, hex becomes "#ff0000", the name is the description of group 1's first
            // entry, and colorPairs are that group's hex codes. A missing group gives an empty
            // name and an empty list.
            val colorItems = projectData.projectColors?.mapIndexed { i, colorItem ->
                ColorItem(
                    hex = if (colorItem.startsWith("#")) colorItem else "#$colorItem",
                    colorName = templates.getOrNull(i)?.firstOrNull()?.description ?: "",
                    colorPairs = templates.getOrNull(i)?.map { varColor ->
                        varColor.hexCode
                    } ?: emptyList()
                )
            }
            // The normalized starting hex values, sent alongside the tabs.
            val initialColors = colorItems?.map { it.hex }
            // No colour tab is built when the project has no colour list. The presets tab comes
            // first only when the template has preset groups, and the custom tab is always last.
            val colorTab = colorItems?.let {
                ColorTabViewState(
                    tabs = buildList {
                        if (defaultColorGroups.isNotEmpty()) {
                            add(PresetsTab(defaultColorGroups))
                        }
                        add(CustomColorTab())
                    },
                    svgPath = styleData?.svg?.pathname ?: "",
                    colors = it,
                    customColors = customColorsData
                )
            }

            // All tabs go out in one action, and any of them may be null. The selected ids are the
            // project's raw theme and text style values, not the indexes computed above.
            viewModel.dispatch(
                OnLoadedTabs(
                    fontTab = fontTab,
                    styleTab = styleSelectionTab,
                    textTab = textTab,
                    colorTab = colorTab,
                    currentPrimaryFont = currentPrimaryFont,
                    currentSecondaryFont = currentSecondaryFont,
                    selectedPrimaryId =
                        projectData.styles.theme,
                    selectedSecondaryId =
                        projectData.styles.textStyle,
                    initialColors = initialColors
                )
            )
        }

        private suspend fun fetchTemplateItems(
            viewModel: TemplateEditorViewModel,
            templateId: Long,
            type: Int
        ) {
            // The load is keyed by template id and export type.
            val result = viewModel.subscriptionUseCase.loadSubscription(templateId, type)
            // The result's value is cast to a nullable option list. Options are mapped only when
            // the result is a FatalError and that list is present; otherwise SubscriptionError is
            // dispatched.
            val subscription = result.value as List<ProjectExportOption>?
            if (result is FatalError && subscription != null) {
                val items: List<ExportQualityItem> = subscription.map {
                    // Free options are non-premium and keep the payment's watermark flag;
                    // purchased options are premium and never watermarked.
                    when (val payment = it.payment) {
                        is FreeState -> ExportQualityItem(
                            quality = it.quality,
                            isPremium = false,
                            isWatermark = payment.withWatermark
                        )

                        is PurchaseState -> ExportQualityItem(
                            quality = it.quality,
                            isPremium = true,
                            isWatermark = false
                        )
                    }
                }
                viewModel.dispatch(ExportOptionsLoaded(items))
            } else {
                // The request failed or returned no options.
                viewModel.dispatch(SubscriptionError)
            }
        }

        // The primary role takes every font; other roles keep only fonts of their own type.
        private fun distinctFontsByRole(
            fontsData: List<FontsData>,
            fontRole: FontRole
        ): ArrayList<FontsGeneralData> {
            // Results carry the Default source, and distinctBy keeps the first font for each id in
            // input order, e.g. ids 4, 7, 4 give 4, 7.
            return fontsData
                .filter { fontRole == FontRole.PRIMARY_FONT || it.fontType == fontRole.fontType }
                .map {
                    // No path is passed here, unlike the uploaded fonts built from styles.
                    FontsGeneralData(
                        id = it.id,
                        name = it.name,
                        postscriptName = it.postscriptName,
                        characterSize = it.characterSize,
                        thumbnail = it.thumbnail,
                        type = FontSource.Default
                    )
                }
                .distinctBy { f -> f.id } as ArrayList<FontsGeneralData>
        }

        // Ids of screens that have a non-empty text area whose font matches the role's type.
        fun findScreenIdsByFontRole(
            viewModel: TemplateEditorViewModel,
            screens: List<Screen>,
            fontRole: FontRole
        ): ArrayList<Long> {
            val result = ArrayList<Long>()
            for (screen in screens) {
                val screenId: Long? = screen.id
                // A screen counts once when any of its areas is of type "text", has a non-empty
                // value and has a font whose type equals the role's font type. Areas without a
                // font never count.
                val hasFontRole = screen.areas
                    .any { area ->
                        if (area.type == "text" && !area.value.isNullOrEmpty()) {
                            area.font?.type?.let { it == fontRole.fontType } ?: false
                        } else false
                    }
                if (hasFontRole) {
                    // A matching screen with a null id is skipped. The ids keep the order of the
                    // screens list.
                    screenId?.let { result.add(it) }
                }
            }
            return result
        }
    }
}
