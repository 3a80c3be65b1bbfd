package more.screen

import app.more.SignEventBase

/**
 * The effects of the More tab: a tapped row ([MoreItemClick]), the question whether to sign out
 * ([SignOutRequest]) and the confirmed sign-out ([Cancel]: the session is to be ended).
 */
sealed class MoreScreenAction : SignEventBase() {
    data object SignOutRequest : MoreScreenAction()

    data object Cancel : MoreScreenAction()
}
