package app.navigation.actions

/**
 * Lifts any ScreenAction, such as OpenTemplateDetail, into a GlobalEvent.
 */
data class HandleGlobalAction(
    val action: ScreenAction
) : GlobalEvent()
