package app.filter

import com.lanrovo.templates.data.models.Filter
import duration.DurationState

/** What the filters show: the templates' lengths to choose from, and the filter applied. */
data class FilterState(val durationState: DurationState, val filter: Filter)
