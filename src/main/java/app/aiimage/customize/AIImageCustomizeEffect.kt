package app.aiimage.customize

import app.dispatch2.MviEffect

/** What the AI image customize screen's view model tells the screen once (missing from the tree; written from its kinds, `OpenPaywall` and `ContinueToGeneration`). */
abstract class AIImageCustomizeEffect : MviEffect
