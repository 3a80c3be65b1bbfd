/*
 * Reducer that applies a new template list and keeps the selected template only while a template
 * with an equal model id is still listed.
 */
package mivovia.customize.mvi

import app.model.ListState
import app.model.TemplateModel

internal data class UpdateTemplates(
    val templatesListState: ListState,
) : StateReducer() {

    override fun reduce(previousState: MivoViaCustomizeScreenState): ViewStateAndEffect<MivoViaCustomizeScreenState> {
        // Each item is cast to TemplateModel. An empty list or a null previous selection yields
        // null, which means AI choice.
        val selectedTemplate = previousState.selectedTemplate.takeIf {
            templatesListState.getItems().any { templateItem ->
                (templateItem as TemplateModel).modelId.valueEquals(previousState.selectedTemplate?.modelId)
            }
        }
        val state = previousState.copy(
            templatesListState = templatesListState,
            selectedTemplate = selectedTemplate
        )
        return Pair(state, null)
    }

}
