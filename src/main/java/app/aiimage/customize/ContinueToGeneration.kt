package app.aiimage.customize

/** The credits allow it: the video of AI images goes on to the generator (missing from the tree; written from `AIImageCustomizeEffects`). */
data object ContinueToGeneration : AIImageCustomizeEffect()
