package app.navigation.actions

/**
 * The effect of a click on a tab's secondary action.
 */
data object SecondaryActionEffect : GlobalEvent()
