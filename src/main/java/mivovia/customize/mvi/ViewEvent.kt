package mivovia.customize.mvi

import app.dispatch2.MviEffect
import app.dispatch2.MviEvent

/**
 * What the AI video's customize screen sends its view model, and what the view model tells the screen
 * once (missing from the tree; written from its kinds here: [StateReducer]s change the state,
 * `GenerateMivoVia`, `OpenAIImageCustomizeScreen` and `OnOpenPaywall` go on to the screen).
 */
internal abstract class ViewEvent : MviEvent, MviEffect
