/*
 * Fetches the fonts list for a given id on the shared dispatcher, returning the FatalError value
 * cast to a list, or an empty list for any other result.
 */
package app.project.sync2

import api.service.FontsApi
import app.network2.FatalError
import app.network2.SharedAccess
import kotlinx.coroutines.withContext

class ProjectLoader(
    val repository: FontsApi,
    val dispatcherProvider: SharedAccess) {

    suspend fun fetchProjectList(projectId: Long): List<Any?> {
        val fetchResult = withContext(dispatcherProvider.dispatcher) {
            repository.getUserFonts(projectId)
        }
        return when (fetchResult) {
            is FatalError -> fetchResult.value!! as List<Any?>
            else -> emptyList()
        }
    }
}
