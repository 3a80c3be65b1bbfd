package app.melnovex

/**
 * The feature packs' source that MelnoVexRepository implements: its calls are written as
 * extensions over the repository's API (app.aiservice.MelnoVexCalls), as MelnoVexTask calls them.
 */
interface MelnoVexSource
