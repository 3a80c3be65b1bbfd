package scope

import app.model.ListState
import kotlinx.coroutines.flow.Flow

/**
 * What a templates list's scope holds for the details opened over it (the scope named by the
 * details' route): the list's templates, as they change.
 */
interface ScopeHandle {
    fun flow(): Flow<ListState>
}
