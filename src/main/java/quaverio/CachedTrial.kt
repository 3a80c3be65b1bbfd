/*
 * Pairs a trial key with the URL stored for it.
 */
package quaverio

data class CachedTrial(val key: TrialKey, val url: String)
