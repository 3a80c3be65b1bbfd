package app.templates2

import app.texttoimage2.ProjectInfo

/**
 * The AI-generation state of a timeline item (AiContext.status): the generation project it waits
 * for, and the icon and title the canvas shows while it does. An item whose media is done has a
 * state without a project.
 */
abstract class UiUtils {
    /** The generation project the item waits for, or null when its media is there. */
    abstract val pendingData: ProjectInfo?

    /** The drawable shown on the canvas, or null. */
    abstract val defaultCount: Int?

    /** The title shown on the canvas (its one argument is the percentage), or null. */
    abstract val defaultLimit: Int?

    fun projectInfo(): ProjectInfo? = pendingData

    fun iconRes(): Int? = defaultCount

    fun titleRes(): Int? = defaultLimit

    /** The title (MainTrackView's label text; null for an item whose media is there). */
    fun getMinCount(): Int? = defaultLimit

    /** The icon (MainTrackView's label icon). */
    fun getMaxCount(): Int? = defaultCount
}
