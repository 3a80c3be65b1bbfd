package app.filters

import app.filter.FilterState
import com.lanrovo.templates.data.models.DurationStateItem
import com.lanrovo.templates.data.models.Filter
import duration.DurationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The templates' filters, shared by the filters' sheet (TemplateFiltersFragment) and the searches
 * they filter (the TEMPLATES tab's search): the filter applied and the lengths the last search
 * found (its durationStats), which the sheet's duration range offers.
 */
class FilterStore(val scope: CoroutineScope) {
    private val state = MutableStateFlow(FilterState(DurationState.of(emptyList()), Filter()))

    /** The filter applied, with the lengths to choose from. */
    val filterState: StateFlow<FilterState> = state.asStateFlow()

    /** The same, as the searches read it. */
    val filters: StateFlow<FilterState> get() = filterState

    /** Whether a filter other than the default is applied. */
    val isFilterApplied: Flow<Boolean> = state.map { !it.filter.isDefault() }

    fun applyFilter(filter: Filter) {
        state.value = state.value.copy(filter = filter)
    }

    /** Back to the default filter. */
    fun clear() = applyFilter(Filter())

    /** The lengths of the templates a search found (its durationStats). */
    fun updateDurationStats(items: List<DurationStateItem>) {
        state.value = state.value.copy(durationState = DurationState.of(items))
    }
}
