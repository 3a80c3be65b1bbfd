/*
 * Holds a Filter together with the FilterSelection kept as durationState.
 */
package app.filter

import com.lanrovo.templates.data.models.Filter
import selection.FilterSelection

data class FilterViewState(val filter: Filter, val durationState: FilterSelection)
