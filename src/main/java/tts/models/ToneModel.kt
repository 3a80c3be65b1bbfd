/*
 * Holds a named tone with an id and instructions text.
 */
package tts.models

data class ToneModel(
    val id: Int,
    val name: String,
    val instructions: String
)
