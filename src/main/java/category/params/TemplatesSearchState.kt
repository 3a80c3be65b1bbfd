/*
 * Pairs a template search query with a flag saying whether it is filtered.
 */
package category.params

data class TemplatesSearchState(
    val query: SearchTemplatesQuery,
    val isFiltered: Boolean
)
