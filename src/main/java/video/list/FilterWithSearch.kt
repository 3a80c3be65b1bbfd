/*
 * Pairs the optional stored search filter with the current search state.
 */
package video.list

import com.lanrovo.templates.data.models.Filter

import app.templates4.TemplatesSearchState

data class FilterWithSearch(
    val filter: Filter?,
    val templatesSearchState: TemplatesSearchState,
)
