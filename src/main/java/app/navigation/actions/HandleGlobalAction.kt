/*
 * A global event that wraps a ScreenAction so it can travel as a GlobalEvent.
 */
package app.navigation.actions

import app.navigation5.ScreenAction

data class HandleGlobalAction(
    val action: ScreenAction
) : GlobalEvent()
