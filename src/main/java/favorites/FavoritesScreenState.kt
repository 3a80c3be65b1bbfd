/*
 * Holds the favorites screen's sign-in flag and templates list state; DEFAULT starts signed out,
 * with the list in its initial state.
 */
package favorites

import app.invalidation.PageState
import app.model.InitialState
import app.model.ListState as TemplatesListState

internal data class FavoritesScreenState(
    val isSigned: Boolean,
    val templatesListState: TemplatesListState
) : PageState {
    companion object {
        val DEFAULT = FavoritesScreenState(
            isSigned = false,
            templatesListState = InitialState.INSTANCE
        )
    }
}
