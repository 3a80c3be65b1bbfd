/*
 * Immutable state of the template detail screen, which TemplatesDetailViewModel produces by
 * reducing events.
 */
package templates

import app.invalidation.PageState
import app.model.InitialState
import app.model.ListState as TemplatesListState

data class TemplatesDetailState(
    val templatesListState: TemplatesListState,
    val initialTemplateId: Long?,
    val isLoading: Boolean = false,
    val showSwipeTutorial:Boolean,
): PageState {

    companion object {
        /**
         * Starting point: no list yet, no template chosen, and the tutorial hidden until the
         * stored flag arrives.
         */
        val INITIAL_STATE = TemplatesDetailState(
            InitialState.INSTANCE,
            initialTemplateId = null,
            showSwipeTutorial = false
        )
    }
}
