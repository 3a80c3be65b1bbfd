/*
 * Loads the signed-in user's exports one page at a time into a state flow. Each successful page is
 * converted to UserExport items and added to a set built from the items already held. toMutableSet
 * keeps insertion order, so earlier pages stay first. The whole set then becomes the new list. A
 * signed-out session, a failed response or missing data leaves the state untouched.
 */
package app.favorites

import app.account2.UserSessionManager
import app.core2.ExportsState
import app.core2.UserExport
import app.network.templates.TemplateRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class UserExportsViewModel(
    private val repository: TemplateRepository,
    private val userSession: UserSessionManager
) {

    private val exportState = MutableStateFlow(ExportsState.EMPTY)
    val exports: StateFlow<ExportsState> = exportState.asStateFlow()

    suspend fun loadExports(page: Int) {
        if (!userSession.isSignedIn.value) return

        val response = repository.getUserExports(page, 19)
        val exportList = if (response.success) response.data else null
        if (exportList == null) return

        val merged = exportState.value.value.toMutableSet()

        // Duration is taken as seconds, turned into milliseconds and printed as mm:ss in UTC, e.g.
        // 75 becomes 01:15. Hours are not shown, so 3700 prints as 01:40.
        val items = exportList.map { dto ->
            val timeText = SimpleDateFormat("mm:ss", Locale.getDefault())
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(Date(dto.duration * 1000L))
            // The last argument is width over height as a float, e.g. 1080 by 1920 gives 0.5625.
            UserExport(
                dto.id,
                dto.projectId,
                timeText,
                dto.duration,
                dto.fileName,
                dto.thumbnailPath,
                dto.thumbnailVideo,
                dto.filePath,
                dto.width,
                dto.height,
                dto.quality,
                dto.width.toFloat() / dto.height
            )
        }

        merged.addAll(items)
        exportState.update {
            exportState.value.copy(
                value = merged.toList(),
                isEmpty = merged.isEmpty(),
                hasNextPage = exportList.isNotEmpty() && exportList.size == 19
            )
        }
    }
}
