/*
 * Wraps a single ScreenAction so it can be sent as a GlobalAction.
 */
package app.screen.action

data class HandleGlobalAction(val action: ScreenAction) : GlobalAction()
