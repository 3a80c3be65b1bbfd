/*
 * One-off effect that carries the GenAI style item the user chose.
 */
package genai.styles

import app.dispatch2.MviEffect
import com.lanrovo.core.model.genai.GenAIStyleItem

data class OnStyleSelected(
    val style: GenAIStyleItem
) : MviEffect
