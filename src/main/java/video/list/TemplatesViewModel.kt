/*
 * Loads and pages one category's templates into resultState, re-querying whenever the DAO emits
 * for that category. It also keeps the category's duration statistics in the local repository. The
 * init block reads the stored stats once, subscribes to the DAO and starts an unfiltered refresh.
 * Each refresh either reloads page 0 into resultState or only updates the stats. All remote calls
 * go through fetchTemplates, which turns the filter and category into search parameters.
 */
package video.list

import android.content.Context

import app.model.LoadingState
import catalog.TemplateStyle

import com.facebook.imagepipeline.nativecode.c_2
import com.lanrovo.core.network.templates.model.DurationStateItemDto
import com.lanrovo.templates.data.models.DurationStateItem
import com.lanrovo.templates.data.models.Filter

import java.io.Closeable

import app.coroutine4.CloseableCoroutineScope
import device.getInfoIcon
import device.parseMediaType
import favorites.withFavorites
import filters.ProjectLocalSource
import filters.ProjectRepository
import mapping.toTemplate
import app.bridge.MultiTypeHolder
import app.network2.UserSessionManager
import templatesapi.TemplateRepository
import templatestore.TemplateDao

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TemplatesViewModel(
    private val api: TemplateRepository,
    mediaClip: MediaClip,
    private val categoryId: Int,
    private val videoRepository: ProjectLocalSource,
    private val localSource: ProjectRepository,
    private val context: Context,
    private val templatesDao: TemplateDao,
    private val coroutineScope: CloseableCoroutineScope,
    userSessionManager: UserSessionManager,
) : Closeable {

    val resultState = MultiTypeHolder(18)
    val isLoading = MutableStateFlow(false)
    /**
     * Started lazily, so reads of .value return null until something collects this flow.
     */
    val filterState: StateFlow<Filter?> = videoRepository.filters
        .map { it.templatesFilter }
        .stateIn(coroutineScope, SharingStarted.Lazily, null)

    val favoriteTemplates =
        resultState.target.asStateFlow().withFavorites(mediaClip.favoriteIds, userSessionManager.isSignedIn)

    init {
        // isLoading is set to whether stored stats exist for the category: true for a non-null
        // lookup, false for null.
        flow { emit(localSource.getDurationStats(categoryId)) }
            .onEach { isLoading.value = it != null }
            .launchIn(coroutineScope)
        // Every DAO emission triggers a refresh that uses the filter current at that moment.
        templatesDao.observeCategoryTemplates(categoryId)
            .onEach { refreshWithFilter(filterState.value) }
            .launchIn(coroutineScope)
        // Runs concurrently with the DAO-triggered refresh. While the list is still empty, this
        // call only fetches stats.
        coroutineScope.launch { refreshWithFilter(null) }
    }

    private suspend fun refreshWithFilter(
        filter: Filter?,
    ) {
        // For example, a null filter with no items shown takes the stats-only branch. A non-null
        // filter or an existing item list instead reloads page 0 behind LoadingState.
        val shouldLoadData = filter != null || resultState.target.value.items.isNotEmpty()
        if (shouldLoadData) {
            val state = resultState.target
            if (state.value !is LoadingState) state.update { LoadingState }
            loadTemplates(0)
        } else {
            // Uses the current filterState rather than the argument and adds nothing to
            // resultState.
            val updatedFilter = filterState.value
            val response = fetchTemplates(updatedFilter, 0)
            val data = response.data.takeIf { response.isSuccess }
            data?.let { updateDurationStats(it.durationStats) }
        }
    }

    override fun close() {
        val source = videoRepository
        // clear is launched in the source's own scope, so cancelling coroutineScope on the next
        // line does not abort it.
        source.scope.launch { source.clear() }
        coroutineScope.cancel()
    }

    private suspend fun loadTemplates(page: Int) {
        val response = fetchTemplates(filterState.value, page)
        val data = response.data.takeIf { response.isSuccess }

        if (data != null) {
            // Stats are refreshed only from the first page. Later pages just append their
            // templates.
            if (page == 0) {
                updateDurationStats(data.durationStats)
            }

            val templates = data.templates.map { template ->
                template.toTemplate(filterState.value?.let { c_2.q(it) })
            }
            // No orientation is passed to the holder here. A failed response reaches neither this
            // call nor the stats update.
            resultState.add(templates, null) { data }
        }
    }

    /**
     * A subcategory id overrides categoryId, and the value -10 sends no categoryId and forces the
     * sort. For example, categoryId 7 with subcategory 12 sends categoryId 12 and the filter's
     * sort. Subcategory -10 sends categoryId null and sort "newest".
     */
    private suspend fun fetchTemplates(
        filter: Filter?,
        page: Int
    ) = api.searchTemplates(
        page = page,
        categoryId = when (filter?.subcategory?.id ?: categoryId) {
            -10 -> null
            else -> filter?.subcategory?.id ?: categoryId
        },
        // -10 is the "newest" pseudo category
        sort = if (filter?.subcategory?.id ?: categoryId == -10) "newest" else filter?.sort,

        orientation = filter?.orientation,
        minDuration = filter?.minDuration,

        maxDuration = filter?.maxDuration,
        fps = filter?.fps,

        mediaType = context.getInfoIcon().parseMediaType(),
        templateStyle = TemplateStyle.byKey[filter?.styleKey]?.label,
    )

    /**
     * Saves the DTOs as DurationStateItem values keyed by this category, then sets isLoading to
     * true.
     */
    private fun updateDurationStats(data: List<DurationStateItemDto>) {
        localSource.saveDurationStats(categoryId, data.map { DurationStateItem(it.count, it.duration) })
        isLoading.value = true
    }
}
