package app.navigation.actions

import app.invalidation.PageEvent

/**
 * The events of the navigation-suite screen (a click in one of its tabs), which its view model's
 * reducer turns into effects.
 */
sealed class ScreenEvent : PageEvent
