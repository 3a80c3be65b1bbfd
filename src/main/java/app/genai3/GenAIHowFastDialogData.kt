/*
 * Carries an untyped list of options for a dialog.
 */
package app.genai3

data class GenAIHowFastDialogData(
    val options: List<Any>
)
