package ui

import app.dispatch2.MviEffect

/** What a template page's view model asks its screen to do once. */
sealed class TemplatesDetailScreenPageEffect : MviEffect
