package app.editor

/** The transition button's name for a transition's kind (app.transition.TransitionType). */
typealias TransitionType = app.transition.TransitionType
