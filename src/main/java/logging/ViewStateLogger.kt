package logging

import app.dispatch2.CommandHandler
import mivovia.customize.mvi.StateReducer

/**
 * The reducer the customize screen's view model hands its base (missing from the tree; written from
 * `MivoViaCustomizeViewModel`): its events that are `StateReducer`s reduce the state, the others go
 * out to the screen.
 */
class ViewStateLogger : CommandHandler by StateReducer.Handler
