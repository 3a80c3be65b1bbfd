/*
 * Pairs the current template search query with an isFiltered flag.
 */
package app.templates4

data class TemplatesSearchState(
    val query: SearchTemplatesQuery,
    val isFiltered: Boolean,
)
