package app.navigation.actions

/**
 * A click on a tab's primary action.
 */
data object PrimaryActionClick : ScreenEvent()
