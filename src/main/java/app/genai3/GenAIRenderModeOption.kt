/*
 * Describes one render mode choice with its texts, its credit cost and whether that cost is
 * approximate.
 */
package app.genai3

import app.genai2.RenderMode
import app.text.ResourceText

data class GenAIRenderModeOption(
    val mode: RenderMode,
    val title: ResourceText,
    val description: ResourceText,
    val credits: Int,
    val isCostApproximate: Boolean,
    val badges: List<Any>
)
