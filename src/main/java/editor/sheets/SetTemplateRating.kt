/*
 * Intent that carries a loaded template rating into the screen state.
 */
package editor.sheets

import px.TemplateRating

data class SetTemplateRating(
    val rating: TemplateRating,
) : ScreenIntent()
