package app.more

import app.dispatch2.CommandHandler
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import more.screen.MoreScreenAction
import moremenu.MenuSection

/**
 * The More tab's reducer: the signed-in state picks the sections shown; a tapped row becomes the
 * effect that opens it, except sign out, which is asked first.
 */
class MoreReducer : CommandHandler {

    override fun handle(uiState: UiState): Any = uiState as MoreScreenState

    override fun handleWith(uiState: UiState, event: MviEvent): Pair<MoreScreenState, MoreScreenAction?> {
        val state = uiState as MoreScreenState
        return when (event) {
            is OnSignEvent -> {
                val sections = when {
                    !event.isSignIn -> listOf(MenuSection.SING_IN, MenuSection.GENERAL)
                    event.isSubUser -> listOf(MenuSection.SUB_USER_ACCOUNT, MenuSection.GENERAL, MenuSection.SIGN_OUT)
                    else -> listOf(MenuSection.ACCOUNT, MenuSection.GENERAL, MenuSection.SIGN_OUT)
                }
                state.copy(list = sections) to null
            }
            is MoreItemClick -> state to
                if (event.item == MoreItem.SIGN_OUT) MoreScreenAction.SignOutRequest else more.screen.MoreItemClick(event.item)
            SignOutConfirmed -> state to MoreScreenAction.Cancel
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
