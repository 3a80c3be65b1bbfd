/*
 * Applies one style change chosen by an integer type. Text style, theme and transition each set a
 * string in styles. A watermark is built from value, and the project colors are carried in
 * payload. Only the color-list constructor fills payload, so the other types ignore it.
 */
package app.editor4

import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.watermark.Watermark

class StyleChangeAction private constructor(
    val value: String,
    val type: Int,
    val payload: Any?
) : BaseEditAction() {
    companion object{
        const val UPDATE_TEXT_STYLE = 0
        const val UPDATE_THEME = 1
        const val UPDATE_TRANSITION = 2
        const val ADD_WATERMARK = 3
        const val CHANGE_COLOR_WITH_PRESET = 4

    }

    constructor(value: String, type: Int) : this(value, type, null)

    /**
     * Uses the action name as value, so getActionName returns "change_color_with_preset" for this
     * type.
     */
    constructor(projectColors: List<String>) : this("change_color_with_preset", CHANGE_COLOR_WITH_PRESET, projectColors)

    /**
     * Every type except ADD_WATERMARK requires a non-empty value.
     */
    init {
        if (type != ADD_WATERMARK) {
            require(value.isNotEmpty())
        }
    }

    override fun getActionName(): String = when (type) {
        UPDATE_TEXT_STYLE -> "update_text_style"
        UPDATE_THEME -> "update_theme"
        UPDATE_TRANSITION -> "update_transition"
        ADD_WATERMARK -> "add_watermark"
        CHANGE_COLOR_WITH_PRESET -> value
        else -> value
    }

    override suspend fun apply(data: ProjectData): ProjectData {
        val updatedData = when (type) {
            UPDATE_TEXT_STYLE -> {
                data.copy(
                    styles = data.styles.copy(
                        textStyle = value
                    )
                )
            }
            UPDATE_THEME -> {
                data.copy(
                    styles = data.styles.copy(
                        theme = value
                    )
                )
            }
            UPDATE_TRANSITION -> {
                data.copy(
                    styles = data.styles.copy(
                        transition = value
                    )
                )
            }
            ADD_WATERMARK -> {
                data.copy(
                    watermark = Watermark(value)
                )
            }
            else ->{
                data.copy(
                    projectColors = payload as List<String>
                )
            }
        }

        return updatedData
    }
}
