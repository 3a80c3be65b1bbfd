package app.screens2

import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import screenfilter.ScreenFilterType

/**
 * Searches when the query has at least 2 chars or the filter isn't ALL; "a" with ALL shows
 * categories.
 */
suspend fun RedwoodTemplateViewModel.filterScreens(
    collector: FlowCollector<ScreenSource>,
    screens: List<SceneData>,
    sceneId: Int?,
    query: String,
    selectedScreen: Screen?,
    filterType: ScreenFilterType,
) = if (query.length > 1 || filterType.value != ScreenFilterType.ALL.value) {
    // reload only when the query or the filter changed since the last search
    if (query != redwoodTemplateId || filterType != selectedTemplateFilter) {
        //update data
        collector.emit(Loading(filterType))
        // Stored so a repeat call with the same inputs reuses pendingResult without reloading.
        redwoodTemplateId = query
        selectedTemplateFilter = filterType

        //do query here
        val queriedScreen = withContext(Dispatchers.Main) {
            sceneRepository.getTemplateScreens(sceneCount, query)
        }
        // Keeps all screens for ALL, else those with an area whose type matches the filter, ignoring case.
        pendingResult = queriedScreen.filter { pluggable ->
            filterType.value == ScreenFilterType.ALL.value || pluggable.screen.areas.any { area ->
                area.type.equals(filterType.value, true)
            }
        }.categoryIdPropagated()
    }
    collector.emit(ScreenList(pendingResult, selectedScreen, filterType))
} else if (sceneId == null) {
    collector.emit(CategoryList(screens, filterType))
} else {
    // first throws NoSuchElementException when no scene has this sceneId.
    collector.emit(
        SelectedCategory(
            screens.first { it.sceneId == sceneId },
            selectedScreen, filterType
        )
    )
}
