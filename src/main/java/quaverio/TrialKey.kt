/*
 * Identifies a trial by its text and an optional speaker id.
 */
package quaverio

data class TrialKey(val text: String, val speakerId: Int?)
