/*
 * Starts the view model's state from the environment key saved in preferences and offers every
 * EnvironmentType. A change is saved before the event is sent, so code reacting to the event can
 * read the new key from preferences.
 */
package settings.environment

import com.lanrovo.core.base.mvi.BaseMviViewModel
import app.util3.CoreHelpers
import environment.EnvironmentType
import mvi.InvalidationEvent
import app.dispatch8.ProjectParser

class EnvironmentViewModel :
    BaseMviViewModel<ChangeEnvironmentScreenState, InvalidationEvent>(
        initialState = ChangeEnvironmentScreenState(
            selectedItem = EnvironmentType.byKey[
                CoreHelpers.preferences.getString("environment_type", "environment_prod")
                    ?: "environment_prod"
            ] ?: EnvironmentType.PROD,
            environmentList = EnvironmentType.ALL,
        ),
        ProjectParser(9),
    ) {

    /**
     * Stores the given environment's key under the same preference name the initial state reads.
     */
    fun changeEnvironment(environment: EnvironmentType) {
        val prevEnv = environment.key
        val editor = CoreHelpers.preferences.edit()
        editor.putString("environment_type", prevEnv)
        // commit writes synchronously, so the value is stored before the event below is sent.
        editor.commit()
        sendEvent(OnChangeEnvironment(environment))
    }
}
