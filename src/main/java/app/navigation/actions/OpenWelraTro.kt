package app.navigation.actions

import app.navigation5.ScreenAction

/** The home screen's AI avatar item: opens the AI avatar generator (the main graph's WelraTroGeneratorRoute). */
data object OpenWelraTro : ScreenAction()
