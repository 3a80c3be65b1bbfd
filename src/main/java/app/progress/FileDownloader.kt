/*
 * `download` returns a cold flow of `FetchResult`. Upstream exceptions are caught and emitted as
 * `ErrorResult`, and upstream work runs on the context from `defaultTypography()`.
 */
package app.progress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ThemeDefaults

class FileDownloader(
    private val apiClient : ThemeDefaults,
    private val dispatcher : aj0.f0_2
) {

    /**
     * `catch` sits before `flowOn`, so it covers only the flow body; it turns a thrown exception
     * into a final `ErrorResult` emission rather than a failed collection.
     */
    fun download(url : String, destinationPath : String): Flow<FetchResult> = flow<FetchResult> {
    }.catch { emit(ErrorResult(it)) }.flowOn(apiClient.defaultTypography())

}
