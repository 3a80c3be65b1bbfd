package app.navigation.actions

import app.navigation5.ScreenAction

/**
 * The home screen's image-to-video item: opens the image-to-video screen (the main graph's
 * QuaveRioRoute in its default mode).
 */
data object OpenQuaveRio : ScreenAction()
