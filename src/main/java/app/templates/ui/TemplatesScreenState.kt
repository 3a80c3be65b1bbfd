/*
 * Screen state made of a category list and a filter-ready flag.
 */
package app.templates.ui

import app.dispatch2.UiState

data class TemplatesScreenState(
    val categoriesTemplates: List<Any?>,
    val filterIsReady: Boolean,
) : UiState {

    companion object {
        /**
         * The starting state has no categories and a filter that is not ready.
         */
        val EMPTY = TemplatesScreenState(emptyList(), false)
    }
}
