/*
 * Immutable page state that the history reducer actions read and replace, each returning a copy
 * with one or two fields changed.
 */
package aihistory

import ai.generation.NamedItem
import ai.generation.VideoItem
import ai.generation.VideoSource2
import app.invalidation.PageState

data class ValnoTraState(
    val historyItem: VideoItem?,
    val refImages: List<Any?>,
    val refAudioUrls: List<Any?>,
    val refVideoUrls: List<Any?>,
    val aspectRatio: VideoSource2?,
    val model : NamedItem?,
    val showInfo: Boolean
) : PageState
