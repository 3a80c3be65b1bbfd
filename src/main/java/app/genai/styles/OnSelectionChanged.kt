/*
 * Event carrying the chosen video type and style, either of which may be null.
 */
package app.genai.styles

import app.invalidation.EventHolder
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenMivoViaType

data class OnSelectionChanged(val videoType: GenMivoViaType?, val style: GenAIStyleItem?) : EventHolder
