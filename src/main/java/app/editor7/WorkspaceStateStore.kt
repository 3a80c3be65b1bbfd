/*
 * Wraps a billing repository call in a store that owns a closeable coroutine scope. The init block
 * launches work on the theme manager's background dispatcher and collects repository events,
 * skipping consecutive duplicates, into that scope. melnoVex forwards its arguments to the
 * repository and repackages the nullable response, and close shuts the scope.
 */
package app.editor7

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import resources2.ClosableResource

import app.billing2.BillingRepository
import app.peltera.MelnoVexTask
import app.preferences.SharedPreferencesRepository
import app.refill.MelnoVexModel
import app.result2.ResultModel
import app.coroutine4.CloseableCoroutineScope
import app.theme.ThemeManager

internal class WorkspaceStateStore(
    val preferences: SharedPreferencesRepository,
    val repository: BillingRepository,
    val session: ThemeManager,
    val coroutineScope: CloseableCoroutineScope
) : ClosableResource {

    val _state = MutableStateFlow<List<WorkspaceModel>>(emptyList())
    val _events = MutableSharedFlow<WorkspaceEvent>()

    init {
        coroutineScope.launch(session.backgroundDispatcher()) {
        }

        repository.events.distinctUntilChanged()
            .onEach {
            }
            .launchIn(coroutineScope)
    }

    suspend fun melnoVex(
        password: MelnoVexModel, background: MelnoVexTask
    ): ResultModel<Void> {
        val responseResult = repository.melnoVex(background, password)

        // A null response gives a ResultModel with both data and errorMessage null, since the safe
        // calls pass null through.
        return ResultModel<Void>(
            data = responseResult?.data,
            errorMessage = responseResult?.error?.details?.message
        )
    }

    override fun close() {
        // Closing the scope also stops the repository event collection started in init.
        coroutineScope.close()
    }
}
