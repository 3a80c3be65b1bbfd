/*
 * Preset metadata: width and height are required floats; every other field may be null.
 */
package app.inspiration

import com.lanrovo.core.model.obmelio.AIModelCodeValue

data class InspirationPresetMetaModel(
    val refImages: List<String>?,
    val width: Float,
    val height: Float,
    val styleId: Long?,
    val modelCode: AIModelCodeValue?
)
