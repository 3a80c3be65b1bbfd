/*
 * Reducer that stores the tapped template. UpdateTemplates later clears it if a new template list
 * no longer contains it.
 */
package mivovia.customize.mvi

import app.model.TemplateModel

internal data class OnTemplateItemClick(
    val template: TemplateModel
) : StateReducer() {

    override fun reduce(previousState: MivoViaCustomizeScreenState): ViewStateAndEffect<MivoViaCustomizeScreenState> {
        val state = previousState.copy(selectedTemplate = template)
        return Pair(state, null)
    }
}
