/*
 * Speech input data; defaults are empty text, no speaker and language en-US.
 */
package app.editor.references

data class ZenreVelSpeechState(
    val text: String = "",
    val speakerId: Int? = null,
    val langCode: String = "en-US",
)
