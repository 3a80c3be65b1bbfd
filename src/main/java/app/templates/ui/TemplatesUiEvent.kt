package app.templates.ui

import app.dispatch2.MviEvent

/** An event of the templates tab's view model (app.templates.CategoryTemplatesViewModel). */
abstract class TemplatesUiEvent : MviEvent
