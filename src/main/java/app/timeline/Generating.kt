/*
 * Wraps pending ProjectInfo with a media drawable id and a generating-with-percent string id.
 */
package app.timeline

import app.texttoimage2.ProjectInfo
import app.templates2.UiUtils
import com.lanrovo.jalvomex.R

data class Generating(
    override val pendingData: ProjectInfo
) : UiUtils() {
    override val defaultCount = R.drawable.ic_media
    override val defaultLimit = R.string.generating_with_percent
}
