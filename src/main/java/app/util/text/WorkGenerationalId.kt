/*
 * Names one generation of a work spec; as a data class, equality covers both fields.
 */
package app.util.text

data class WorkGenerationalId(val workSpecId: String, val generation: Int)
