package welratro.viewmodel

/** Cache entry для trial: ключ и url результата. */
data class CachedTrial(val key: TrialKey, val url: String)
