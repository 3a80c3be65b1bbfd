/*
 * Pairs a TemplateAudio with a File; both are required.
 */
package redwood

import com.lanrovo.core.models.recommendationmodel.TemplateAudio
import java.io.File

data class MultilineAudioData(
    val templateAudio: TemplateAudio,
    val file: File
)
