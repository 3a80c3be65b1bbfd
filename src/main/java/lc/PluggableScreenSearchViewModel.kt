package lc

/**
 * WelredorActivity's view model: the one its screens (categories, scenes, search) share, kept by the
 * activity.
 */
typealias PluggableScreenSearchViewModel = com.lanrovo.videoeditor.ui.screen.welredor.SelectScenesViewModel
