package templates

import app.invalidation.PageState
import templateslist.NoEffect
import templateslist.TemplatesListState

data class TemplatesDetailState(
    val templatesListState: TemplatesListState,
    val initialTemplateId: Long?,
    override val isLoading: Boolean = false,
    val showSwipeTutorial:Boolean,
): PageState {

    companion object {
        /**
         * Starting state: no list effect, no chosen template, and the swipe tutorial hidden until
         * the view model reports otherwise.
         */
        val INITIAL_STATE = TemplatesDetailState(
            NoEffect,
            initialTemplateId = null,
            showSwipeTutorial = false
        )
    }
}
