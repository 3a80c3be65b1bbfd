package app.navigation.actions

import app.dispatch2.MviEffect

/**
 * The effects of the navigation-suite screen that leave it: a global action, a paywall, a preview,
 * a project to open.
 */
sealed class GlobalEvent : MviEffect
