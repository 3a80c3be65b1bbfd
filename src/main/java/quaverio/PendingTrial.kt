/*
 * Links a hash string to the trial key it belongs to.
 */
package quaverio

data class PendingTrial(val hash: String, val key: TrialKey)
