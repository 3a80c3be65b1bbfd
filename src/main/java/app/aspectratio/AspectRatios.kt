package app.aspectratio

import app.ai.AspectRatio
import app.ai.AutoRatio
import app.ai.Ratio
import app.text.LiteralText

/**
 * An AI model's aspect ratio as the AI image service names it (missing from the tree; written from its
 * caller, the image models' mapper): "auto" (or none) is the model's own choice, "16:9" the ratio of
 * those figures, which a request sends as it is named.
 */
fun parseAspectRatio(value: String?): AspectRatio {
    val parts = value?.split(':')?.mapNotNull { it.trim().toIntOrNull() }
    if (value == null || value.equals("auto", ignoreCase = true) || parts?.size != 2 || parts[1] <= 0) return AutoRatio(value ?: "auto")
    return Ratio(parts[0], parts[1], parts[0].toFloat() / parts[1], LiteralText(value), value, value)
}
