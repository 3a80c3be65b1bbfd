/*
 * Immutable page state holding style items, an optional video type list and the chosen type.
 */
package app.genai.styles

import app.invalidation.PageState
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenMivoViaType

data class GenAIStylesState(val styles: List<GenAIStyleItem>, val videoTypes: List<GenMivoViaType>?, val selectedVideoType: GenMivoViaType?) : PageState
