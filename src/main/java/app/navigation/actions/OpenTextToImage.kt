package app.navigation.actions

import app.navigation5.ScreenAction

/**
 * The home screen's AI image item: opens the text-to-image screen (the main graph's
 * TextToImageRout in create mode).
 */
data object OpenTextToImage : ScreenAction()
