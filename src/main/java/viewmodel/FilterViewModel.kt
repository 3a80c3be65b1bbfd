package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.timeline.ImageOverlayTimelineItem
import app.timeline.ImageTimelineItem
import app.timeline.VideoTimelineItem
import app.toolbox.FilterGroupItem
import app.toolbox.FilterItem
import app.voice.Filter
import app.voice.FilterGroup
import app.voice.LutFilterRepository
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import redwood.RedwoodTimelineManager

/**
 * The filter panel's model (FilterFragment): the app's filters by group (LutFilterRepository, the
 * assets' lut_filter folders), the group shown ([selection]), the filter picked for the item
 * [trackId] ([groupFilter]; one without a path is "Original") and its intensity (0 to 1). It starts
 * from the filter the item has. Each pick and each drag of the intensity is a change ([changes]) that
 * the panel puts on the item (FilterFragment.applyChanges).
 */
class FilterViewModel(
    val timelineManager: RedwoodTimelineManager,
    val trackId: Int,
    repository: LutFilterRepository,
    val analytics: FirebaseAnalytics,
) : ViewModel() {

    data class ViewState(val groups: List<FilterGroupItem>, val items: List<FilterItem>)

    /** The groups as the repository has them (the list's scroll finds a filter's group in them). */
    val groups: List<FilterGroup> = repository.filterSections.value

    private val filters: List<FilterItem> = groups.flatMap { group ->
        group.filterList.map { it as Filter }.map { FilterItem(it.thumbnail, it.displayName, it.filePath, it.groupName, false) }
    }

    val groupFilter = MutableLiveData<FilterItem?>()
    val selection = MutableLiveData<FilterGroupItem?>()
    val intensity = MutableStateFlow(1f)

    /** The filter was changed once (its analytics event is logged once). */
    var isActive = false

    private val intensityChanged = MutableLiveData<Unit>()
    val changes: LiveData<Unit> = MediatorLiveData<Unit>().apply {
        addSource(groupFilter) { value = Unit }
        addSource(intensityChanged) { value = Unit }
    }

    val viewState: LiveData<ViewState> = MediatorLiveData<ViewState>().apply {
        val update = { _: Any? -> value = state() }
        addSource(groupFilter, update)
        addSource(selection, update)
    }

    init {
        val lut = when (val item = timelineManager.findItem(trackId)) {
            is VideoTimelineItem -> item.lutData
            is ImageTimelineItem -> item.lutData
            is ImageOverlayTimelineItem -> item.lutData
            else -> null
        }
        val current = lut?.let { data -> filters.firstOrNull { it.filePath == data.lutPath } }
        if (lut != null) intensity.value = lut.intensity
        selection.value = (groups.firstOrNull { it.name == current?.groupName } ?: groups.firstOrNull())
            ?.let { FilterGroupItem(it.nameResource, it.name, true) }
        groupFilter.value = current
    }

    /** The intensity (0 to 1); a drag of the user's puts it on the item. */
    fun setIntensity(value: Float, fromUser: Boolean) {
        intensity.value = value
        if (fromUser) intensityChanged.value = Unit
    }

    private fun state(): ViewState {
        val picked = groupFilter.value?.filePath
        val shown = selection.value?.name
        return ViewState(
            groups.map { FilterGroupItem(it.nameResource, it.name, it.name == shown) },
            filters.map { it.copy(isSelected = it.filePath == picked) },
        )
    }
}
