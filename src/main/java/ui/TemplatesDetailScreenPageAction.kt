package ui

import app.dispatch2.MviEvent

/** What changes a template page's state (TemplatesDetailScreenPageReducer folds each in). */
sealed class TemplatesDetailScreenPageAction : MviEvent
