package app.navigation.actions

import app.navigation5.ScreenAction

/**
 * The global action of the More tab's item at ordinal 8, sent through HandleGlobalAction.
 */
data object NinthMoreItemAction : ScreenAction()
