package app.navigation.actions

/**
 * The effect of a click on a tab's primary action.
 */
data object PrimaryActionEffect : GlobalEvent()
