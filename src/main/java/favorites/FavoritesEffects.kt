package favorites

import app.invalidation.EventHolder

/** The favorites tab's effects; its reducer sends none. */
internal interface FavoritesEffects : EventHolder
