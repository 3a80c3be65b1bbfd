package app.navigation.actions

/**
 * A click on a tab's secondary action.
 */
data object SecondaryActionClick : ScreenEvent()
