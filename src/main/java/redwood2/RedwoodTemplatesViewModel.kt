package redwood2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.EditorApi
import app.flow3.SubscriptionRepository
import app.media3.QualityMapper
import app.media3.VideoQuality
import app.network.templates.TemplateApi
import app.network2.SessionManager
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.paywall.analytics.PaywallTool
import app.redwood.params.AspectRatio
import app.redwood.params.Template
import app.redwood.params.TemplateType
import app.sync3.TemplateCategorySync
import app.templates.model.TemplateEntity
import com.lanrovo.core.network.templates.model.UserExportDto
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import template.IntroTemplateCompose
import repositories.templateEntity
import timber.log.Timber

/**
 * The Redwood editor's intro and outro templates (RedwoodTemplatesScreen's view model, for the
 * activity's IntroTemplateCompose input): the intro selection's categories with their templates
 * (the ids Remote Config gives, from templates-by-categories as the background sync fetches them)
 * and the
 * user's HD exports of those templates (My exports, v1/projects/hd). A template picked becomes a
 * project of its own (v1/projects; a premium template needs a plan in force, else the paywall) and
 * an export picked is used as rendered; either goes back to the editor as the Template to add.
 */
class RedwoodTemplatesViewModel internal constructor(
    handle: SavedStateHandle,
    private val categorySync: TemplateCategorySync,
    private val templateApi: TemplateApi,
    private val editorApi: EditorApi,
    private val session: SessionManager,
    private val subscriptions: SubscriptionRepository,
) : ViewModel() {

    private val input: IntroTemplateCompose? = handle.get<IntroTemplateCompose>("EXTRA_REDWOOD_TO_TEMPLATE")

    /** What is added: an intro before the project, an outro after it. */
    val templateType: TemplateType = input?.templateType ?: TemplateType.Intro

    private val mutableState = MutableStateFlow(RedwoodTemplatesState())
    val state: StateFlow<RedwoodTemplatesState> = mutableState.asStateFlow()

    private val effects = Channel<RedwoodTemplatesEffect>(Channel.BUFFERED)
    val effect: Flow<RedwoodTemplatesEffect> = effects.receiveAsFlow()

    private var pickJob: Job? = null

    init {
        viewModelScope.launch { loadTemplates() }
        viewModelScope.launch { loadExports() }
    }

    /** The intro selection's categories (in the configured order) with their templates, in the app's language. */
    private suspend fun loadTemplates() {
        val ids = runCatching { categorySync.getIntroCategoryIds() }.getOrNull().orEmpty()
        val categories = runCatching {
            templateApi.getTemplatesByCategories(Locale.getDefault().language, ids, 0, 20, null).body()?.data
        }.onFailure { Timber.e(it) }.getOrNull().orEmpty()
        mutableState.update { s ->
            s.copy(categories = categories.sortedBy { ids.indexOf(it.categoryId) }.map { category ->
                RedwoodTemplateCategory(category.categoryId.toLong(), category.categoryName, category.templates.map(::templateEntity))
            })
        }
    }

    private suspend fun loadExports() {
        if (session.tokenState.first() != true) return
        val ids = runCatching { categorySync.getIntroCategoryIds() }.getOrNull().orEmpty()
        val exports = ids.flatMap { id ->
            runCatching { templateApi.getUserExports(0, 20, 0, id).body()?.data }.onFailure { Timber.e(it) }.getOrNull().orEmpty()
        }.distinctBy { it.id }
        mutableState.update { it.copy(exports = exports) }
    }

    /** A template or an export picked: the Template to add to the project. */
    fun onRedwoodTemplateClick(item: RedwoodTemplateItem) {
        if (state.value.isAdding || pickJob?.isActive == true) return
        pickJob = viewModelScope.launch {
            val user = session.userState.first()
            when (item) {
                is RedwoodTemplateItem.TemplateModel -> {
                    val template = item.template
                    val plans = runCatching { subscriptions.planFlow.firstOrNull() }.getOrNull().orEmpty()
                    if (template.isPremium && plans.isEmpty()) {
                        effects.send(RedwoodTemplatesEffect.OpenPaywall(PaywallAnalyticsData(PaywallAnalyticsSource.REDWOOD, PaywallTool.INTRO_OUTRO, PaywallReason.PREMIUM_TEMPLATE)))
                        return@launch
                    }
                    if (session.tokenState.first() != true) {
                        effects.send(RedwoodTemplatesEffect.OpenSignIn)
                        return@launch
                    }
                    mutableState.update { it.copy(isAdding = true) }
                    val projectId = runCatching {
                        editorApi.createProject(template.id.value, SOURCE, Locale.getDefault().language).body()?.data?.projectId?.toLong()
                    }.onFailure { Timber.e(it) }.getOrNull()
                    mutableState.update { it.copy(isAdding = false) }
                    if (projectId == null) {
                        effects.send(RedwoodTemplatesEffect.ShowError)
                        return@launch
                    }
                    effects.send(
                        RedwoodTemplatesEffect.Add(
                            Template(
                                input?.timelineId, template.id.value.toInt(), projectId, AspectRatio.named(template.aspectRatio), templateType,
                                (template.duration ?: 0L) * 1_000_000L,
                                template.thumbnailWidescreen?.filePath1xJpeg ?: template.previewUrl.orEmpty(),
                                VideoQuality.FastPreview, user.userId, user.email,
                            )
                        )
                    )
                }
                is RedwoodTemplateItem.ExportModel -> {
                    val export = item.export
                    effects.send(
                        RedwoodTemplatesEffect.Add(
                            Template(
                                input?.timelineId, null, export.projectId, AspectRatio.of(export.width, export.height), templateType,
                                export.duration * 1_000_000L, export.thumbnailPath, QualityMapper.fromHeight(export.quality),
                                user.userId, user.email,
                            )
                        )
                    )
                }
            }
        }
    }

    private companion object {
        /** The source a template project made here is told it comes from. */
        const val SOURCE = "redwood_intro_outro"
    }
}

/** One category of the intro selection with its templates. */
data class RedwoodTemplateCategory(val id: Long, val name: String, val templates: List<TemplateEntity>)

/** The screen's state: the categories, the user's exports, and whether a pick is being added. */
data class RedwoodTemplatesState(
    val categories: List<RedwoodTemplateCategory> = emptyList(),
    val exports: List<UserExportDto> = emptyList(),
    val isAdding: Boolean = false,
)

/** What the templates screen lists: a template, or one of the user's exports. */
sealed class RedwoodTemplateItem {
    data class TemplateModel(val template: TemplateEntity) : RedwoodTemplateItem()
    data class ExportModel(val export: UserExportDto) : RedwoodTemplateItem()
}

/** The templates screen's effects. */
sealed class RedwoodTemplatesEffect {
    /** The Template to add: the screen hands it to the editor and closes. */
    data class Add(val template: Template) : RedwoodTemplatesEffect()

    data class OpenPaywall(val analyticsData: PaywallAnalyticsData) : RedwoodTemplatesEffect()

    object OpenSignIn : RedwoodTemplatesEffect()

    object ShowError : RedwoodTemplatesEffect()
}
