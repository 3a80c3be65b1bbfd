/*
 * Pairs an optional filter with a templates search state in one immutable value.
 */
package app.favorites

import category.params.TemplatesSearchState
import com.lanrovo.templates.data.models.Filter

data class FilterWithSearch(
    val filter: Filter?,
    val templatesSearchState: TemplatesSearchState
)
