package app.navigation.actions

/**
 * The effect of the More tab's first item, handled by the navigation-suite screen itself.
 */
data object FirstMoreItemEffect : GlobalEvent()
