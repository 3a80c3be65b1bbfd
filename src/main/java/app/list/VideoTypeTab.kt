/*
 * Wraps a GenMivoViaType as a StyleTab with a short string form.
 */
package app.list

import com.lanrovo.core.model.genai.GenMivoViaType

data class VideoTypeTab(
    val type: GenMivoViaType
) : StyleTab {
    override fun toString(): String = "Type(type=$type)"
}
