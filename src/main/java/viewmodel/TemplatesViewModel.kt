package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.filter.FilterState
import app.filters.FilterStore
import com.lanrovo.templates.data.models.Category
import com.lanrovo.templates.data.models.Filter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope

/**
 * The filters' sheet's view model (TemplateFiltersFragment and its listeners): the filter store's
 * state (the lengths to choose from and the filter applied), the filter applied, and applying a
 * filter. The categories (with their subcategories) of the list the sheet filters: none from the
 * search, which filters all templates.
 */
class TemplatesViewModel(private val filterStore: FilterStore) : ViewModel() {

    /** The categories whose subcategories the sheet offers. */
    class CategoryState(val categories: StateFlow<List<Category>>)

    val categoryState = CategoryState(MutableStateFlow(emptyList()))

    val filterState: LiveData<FilterState> = filterStore.filterState.asLiveData()

    val appliedFilter: StateFlow<Filter> =
        filterStore.filterState.map { it.filter }.stateIn(viewModelScope, SharingStarted.Eagerly, filterStore.filterState.value.filter)

    fun applyFilter(filter: Filter) = filterStore.applyFilter(filter)
}
